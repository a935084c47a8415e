/*
 * Merges two WindowInsets so that each query returns the larger of the two values, passing the
 * same density and layout direction to both. equals compares the parts in order, so swapping first
 * and second gives an unequal value.
 */
package app.core;

import androidx.compose.foundation.layout.WindowInsets;

import androidx.compose.ui.unit.Density;

import androidx.compose.ui.unit.LayoutDirection;

public final class MaxMeasurePolicy implements WindowInsets {
    public final WindowInsets first;
    public final WindowInsets second;

    public MaxMeasurePolicy(WindowInsets measurePolicy, WindowInsets measurePolicy2) {
        this.first = measurePolicy;
        this.second = measurePolicy2;
    }

    @Override
    public final int countAll(Density reusableContentHost) {
        // For example, if first reports 8 and second reports 12 for the same density, the result
        // is 12.
        return Math.max(this.first.countAll(reusableContentHost), this.second.countAll(reusableContentHost));
    }

    @Override
    public final int countWhere(Density reusableContentHost, LayoutDirection layoutDirection) {
        // Each call is compared separately, so the merged result can take one side from first and
        // another side from second.
        return Math.max(this.first.countWhere(reusableContentHost, layoutDirection), this.second.countWhere(reusableContentHost, layoutDirection));
    }

    @Override
    public final int countPending(Density reusableContentHost) {
        return Math.max(this.first.countPending(reusableContentHost), this.second.countPending(reusableContentHost));
    }

    @Override
    public final int countPendingWhere(Density reusableContentHost, LayoutDirection layoutDirection) {
        return Math.max(this.first.countPendingWhere(reusableContentHost, layoutDirection), this.second.countPendingWhere(reusableContentHost, layoutDirection));
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof MaxMeasurePolicy)) {
            return false;
        }
        MaxMeasurePolicy that = (MaxMeasurePolicy) object;
        if (!AppUtilsKt2.objectsEqual(that.first, this.first) || !AppUtilsKt2.objectsEqual(that.second, this.second)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Order matters in the hash too: it is second's hash times 31 plus first's hash.
        return this.second.hashCode() * 31 + this.first.hashCode();
    }

    @Override
    public final String toString() {
        // Concatenates the two parts inside parentheses with nothing between them.
        return "(" + this.first + "" + this.second + ")";
    }
}
