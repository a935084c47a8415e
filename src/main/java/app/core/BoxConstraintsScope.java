/*
 * Wraps a Compose Density with a packed Constraints value and reports the maximum width and height
 * in dp. An unbounded axis reports positive infinity, and equality compares both the density and
 * the constraints.
 */
package app.core;

import androidx.compose.ui.unit.Density;

import androidx.compose.ui.unit.Constraints;

public final class BoxConstraintsScope implements ConstraintsScope {
    public final Density density;
    public final long constraints;

    public BoxConstraintsScope(Density density, long constraints) {
        this.density = density;
        this.constraints = constraints;
    }

    /**
     * Converts the bounded maximum width from pixels to dp through the density; an unbounded width
     * returns infinity instead of a pixel count.
     */
    public final float maxWidth() {
        if (Constraints.hasBoundedWidth(this.constraints)) {
            return this.density.toDp(Constraints.maxWidth(this.constraints));
        }
        return Float.POSITIVE_INFINITY;
    }

    public final float maxHeight() {
        if (Constraints.hasBoundedHeight(this.constraints)) {
            return this.density.toDp(Constraints.maxHeight(this.constraints));
        }
        return Float.POSITIVE_INFINITY;
    }

    @Override
    public final boolean equals(Object obj) {
        BoxConstraintsScope boxConstraintsScope;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BoxConstraintsScope)
                || !AppUtilsKt2.objectsEqual(this.density, (boxConstraintsScope = (BoxConstraintsScope) obj).density)
                || !Constraints.equals(this.constraints, boxConstraintsScope.constraints)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the same two values that equals compares, so equal scopes hash equally.
        return Long.hashCode(this.constraints) + this.density.hashCode() * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BoxWithConstraintsScopeImpl(density=");
        sb.append(this.density);
        sb.append(", constraints=");
        sb.append(Constraints.toString(this.constraints));
        sb.append(")");
        return sb.toString();
    }
}
