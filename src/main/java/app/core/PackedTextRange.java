/*
 * Wraps one long that packs a text range: the start sits in the upper 32 bits and the end in the
 * lower 32. The static helpers work on the raw long, so callers can avoid creating objects. The
 * instance methods delegate to those helpers. Zero is the collapsed range (0, 0).
 */
package app.core;

import androidx.compose.ui.text.TextRange;

public final class PackedTextRange {
    public static final int $stable;
    public static final long Zero;
    public final long packedValue;

    static {
        $stable = 0;
        Zero = app.core.Whitespace.TextRange(0, 0);
    }

    public PackedTextRange(long j) {
        this.packedValue = j;
    }

    /**
     * Only another PackedTextRange can be equal. A raw Long holding the same bits is not.
     */
    public static boolean equalsImpl(Object obj, long j) {
        if (!(obj instanceof app.core.PackedTextRange)) {
            return false;
        }
        return j == ((app.core.PackedTextRange) obj).packedValue;
    }

    public static final boolean equalsImpl0(long j, long j2) {
        return j == j2;
    }

    public static final boolean isCollapsed(long j) {
        // A range is collapsed when start equals end, for example (3, 3).
        return ((int) (j >> 32)) == ((int) (j & 4294967295L));
    }

    public static final int getLength(long j) {
        // Length is computed from max and min, so a reversed range such as start 7 and end 2 still
        // has length 5.
        return getMax(j) - getMin(j);
    }

    public static final int getMax(long j) {
        return Math.max((int) (j >> 32), (int) (j & 4294967295L));
    }

    public static final int getMin(long j) {
        return Math.min((int) (j >> 32), (int) (j & 4294967295L));
    }

    public static final boolean isReversed(long j) {
        // A range is reversed when start is greater than end, for example (7, 2).
        return ((int) (j >> 32)) > ((int) (j & 4294967295L));
    }

    public static String toStringImpl(long j) {
        // The output is start then end, so start 2 and end 7 print as "TextRange(2, 7)".
        return app.core.StringBuilderUtils.appendIntWithSuffix(new StringBuilder("TextRange(").append((int) (j >> 32)).append(", "), (int) (j & 4294967295L), ')');
    }

    @Override
    public final boolean equals(Object obj) {
        return equalsImpl(obj, this.packedValue);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return toStringImpl(this.packedValue);
    }
}
