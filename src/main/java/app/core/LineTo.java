/*
 * Immutable path element holding one target point, with value equality over its two coordinates.
 */
package app.core;

import app.core.FQ0;
import app.core.ComposeAndTextHelpers;

public final class LineTo extends FQ0 {
    public final float x;
    public final float y;

    public LineTo(float x, float y) {
        super(3, false, false);
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LineTo)) {
            return false;
        }
        LineTo lineTo = (LineTo) other;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
        return Float.compare(this.x, lineTo.x) == 0 && Float.compare(this.y, lineTo.y) == 0;
    }

    @Override
    public final int hashCode() {
        // Equals 31 * hash(x) + hash(y), the usual two-field combination.
        return Float.hashCode(this.y) + (Float.hashCode(this.x) * 31);
    }

    @Override
    public final String toString() {
        return ComposeAndTextHelpers.j(new StringBuilder("LineTo(x=").append(this.x).append(", y="), this.y, ')');
    }
}
