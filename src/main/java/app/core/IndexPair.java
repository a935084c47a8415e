/*
 * Holds two int arrays side by side, keeping the given array references without copying them.
 */
package app.core;

public final class IndexPair {
    public final int[] primary;
    public final int[] secondary;

    public IndexPair(int[] primary, int[] secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
