/*
 * Sizes a shape corner as a percentage of the shape's smaller side. The constructor rejects
 * percents outside 0 to 100 inclusive. toPx scales the minimum dimension of the packed size and
 * does not use density.
 */
package app.core;

import androidx.compose.ui.unit.Density;

import androidx.compose.foundation.shape.CornerSize;

public final class PercentCornerSize implements CornerSize {
    public final float percent;

    public PercentCornerSize(final float percent) {
        this.percent = percent;
        if (percent < 0.0f || percent > 100.0f) {
            Checks.throwIllegalArgument("The percent should be in the range of [0, 100]");
        }
    }

    @Override
    public final float toPx(final long n, final Density density) {
        // For example, 25 percent of a 200 by 80 size uses 80, giving 0.25 × 80 = 20 px.
        final float dimension = SizeValue.minDimension(n);
        return this.percent / 100.0f * dimension;
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof PercentCornerSize && Float.compare(this.percent, ((PercentCornerSize)o).percent) == 0);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.percent);
    }

    @Override
    public final String toString() {
        return "CornerSize(size = " + this.percent + "%)";
    }
}
