/*
 * Wraps a single Class object, fixed at construction.
 */
package app.core;

public final class ClassRef {

    public final Class type;

    public ClassRef(Class itemClass) {
        this.type = itemClass;
    }
}
