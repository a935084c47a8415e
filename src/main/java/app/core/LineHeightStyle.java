/*
 * Immutable line-height setting made of an alignment float and an int trim value. It comes with a
 * shared DEFAULT instance. Equality and hashing use exactly those two fields. A mode is accepted
 * by one constructor and printed by toString as a fixed 0.
 */
package app.core;

public final class LineHeightStyle {
    /**
     * Built from LineAlignment.DEFAULT and the trim value 17.
     */
    public static final LineHeightStyle DEFAULT = new LineHeightStyle(LineAlignment.DEFAULT, 17);
    public final float alignment;
    public final int trim;

    public LineHeightStyle(float alignment, int trim) {
        this.alignment = alignment;
        this.trim = trim;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LineHeightStyle)) {
            return false;
        }
        LineHeightStyle style = (LineHeightStyle) other;
        float otherAlignment = style.alignment;
        float reference = LineAlignment.REFERENCE;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f. Two styles
        // whose alignments differ only in sign are therefore not equal.
        return Float.compare(this.alignment, otherAlignment) == 0 && this.trim == style.trim;
    }

    @Override
    public final int hashCode() {
        float reference = LineAlignment.REFERENCE;
        int result = Float.hashCode(alignment) * 31;
        // The trim is folded into the running hash with multiplier 31 by HashHelpers.combineInt.
        result = HashHelpers.combineInt(this.trim, result, 31);
        // Integer.hashCode(0) is 0, so the hash depends only on alignment and trim. This keeps it
        // consistent with equals.
        return Integer.hashCode(0) + result;
    }

    @Override
    public final String toString() {
        // The mode part of the text is always the literal "Mode(value=0)", whatever was given to
        // the three-argument constructor.
        return "LineHeightStyle(alignment=" + LineAlignment.describe(alignment) + ", trim=" + LineTrim.describe(trim)
                + ",mode=Mode(value=0))";
    }

    /**
     * The mode argument is not stored. The result equals a style built with the two-argument
     * constructor from the same alignment and trim.
     */
    public LineHeightStyle(float alignment, int trim, int mode) {
        this(alignment, trim);
    }
}
