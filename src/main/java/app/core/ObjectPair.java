/*
 * Holds two arbitrary objects; with no equals override, pairs compare by identity.
 */
package app.core;

public final class ObjectPair {
    public final Object first;
    public final Object second;

    public ObjectPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
