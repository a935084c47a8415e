/*
 * Pairs a class with the tagged handler stored as its parser.
 */
package app.core;

public final class ClassBinding {
    public final TaggedHandler parser;
    public final Class type;

    public ClassBinding(Class type2, TaggedHandler callback) {
        this.parser = callback;
        this.type = type2;
    }
}
