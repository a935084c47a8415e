/*
 * Immutable set of four colors held as packed long values. copy builds a new set from it, and
 * equals compares each slot through Color2.colorEquals. hashCode folds first, second and third
 * through FormatUtils.combineHash and adds the hash of fourth last.
 */
package app.core;

public final class ColorSet2 {
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;

    public ColorSet2(final long first, final long second, final long third, final long fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    // A value of 16L keeps the current color.
    public final ColorSet2 copy(long first, long second, long third, long fourth) {
        // Each argument is checked on its own. Example: copy(16L, c, 16L, 16L) returns a set where
        // only second becomes c. Because 16L is the keep marker, the value 16L itself cannot be
        // written through this method; only the constructor can set it.
        if (first == 16L) {
            first = this.first;
        }
        if (second == 16L) {
            second = this.second;
        }
        if (third == 16L) {
            third = this.third;
        }
        if (fourth == 16L) {
            fourth = this.fourth;
        }
        return new ColorSet2(first, second, third, fourth);
    }

    /**
     * Two sets are equal only when all four slots match under Color2.colorEquals, checked in order
     * from first to fourth.
     */
    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        final boolean b = other != null && other instanceof ColorSet2;
        final boolean b2 = false;
        if (!b) {
            return false;
        }
        final ColorSet2 e = (ColorSet2)other;
        if (!Color2.colorEquals(this.first, e.first)) {
            return false;
        }
        if (!Color2.colorEquals(this.second, e.second)) {
            return false;
        }
        // The result stays false unless third and fourth both match as well.
        boolean b3 = b2;
        if (Color2.colorEquals(this.third, e.third)) {
            b3 = b2;
            if (Color2.colorEquals(this.fourth, e.fourth)) {
                b3 = true;
            }
        }
        return b3;
    }

    @Override
    public final int hashCode() {
        final int i = Color2.hashSeed;
        return Long.hashCode(this.fourth) + FormatUtils.combineHash(FormatUtils.combineHash(Long.hashCode(this.first) * 31, 31, this.second), 31, this.third);
    }
}
