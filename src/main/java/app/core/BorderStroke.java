/*
 * Immutable value that pairs a stroke width with a brush, with equality, hashing and a text form
 * so that two strokes with the same width and brush are treated as one.
 */
package app.core;

public final class BorderStroke {
    public final float width;
    public final StrokeBrush brush;

    public BorderStroke(float width, StrokeBrush brush) {
        this.width = width;
        this.brush = brush;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BorderStroke)) {
            return false;
        }
        BorderStroke stroke = (BorderStroke) other;
        // Widths are compared through DpUtils.areEqual rather than with ==, so the width
        // comparison follows that helper's rule.
        if (!DpUtils.areEqual(this.width, stroke.width)) {
            return false;
        }
        if (!brush.equals(stroke.brush)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The result is Float.hashCode(width) * 31 + brush.hashCode(). The brush must be non-null
        // here and in equals, because both call methods on it.
        int result = Float.hashCode(width) * 31;
        return brush.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "BorderStroke(width=" + DpUtils.format(width) + ", brush=" + brush + ")";
    }
}
