/*
 * Immutable pair of ints, compared by identity since equals is not overridden.
 */
package app.core;

public final class IntPair {
    public final int first;
    public final int second;

    public IntPair(int i, int i2) {
        this.first = i;
        this.second = i2;
    }
}
