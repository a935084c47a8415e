/*
 * OffsetMath subtype that carries one fixed integer index.
 */
package app.core;

public final class KeyedIndex extends OffsetMath {
    public final int index;

    public KeyedIndex(int index) {
        this.index = index;
    }
}
