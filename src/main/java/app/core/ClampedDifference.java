/*
 * Defines window insets as the per-count difference of two other insets, never below zero. Each of
 * the four counts queries both operands with the same arguments, subtracts, and replaces a
 * negative result with 0. Equality, hashing and the text form all depend on both operands in
 * order.
 */
package app.core;

import androidx.compose.foundation.layout.WindowInsets;

import androidx.compose.ui.unit.Density;

import androidx.compose.ui.unit.LayoutDirection;

public final class ClampedDifference implements WindowInsets {

    public final WindowInsets minuend;
    public final WindowInsets subtrahend;

    public ClampedDifference(WindowInsets minuend, WindowInsets subtrahend) {
        this.minuend = minuend;
        this.subtrahend = subtrahend;
    }

    @Override
    public final int countAll(Density probe) {
        // A minuend of 48 and a subtrahend of 24 give 24, while 24 minus 40 gives 0 instead of
        // -16.
        int difference = minuend.countAll(probe) - subtrahend.countAll(probe);
        return difference < 0 ? 0 : difference;
    }

    @Override
    public final int countWhere(Density probe, LayoutDirection tree) {
        int difference = minuend.countWhere(probe, tree) - subtrahend.countWhere(probe, tree);
        return difference < 0 ? 0 : difference;
    }

    @Override
    public final int countPending(Density probe) {
        int difference = minuend.countPending(probe) - subtrahend.countPending(probe);
        return difference < 0 ? 0 : difference;
    }

    @Override
    public final int countPendingWhere(Density probe, LayoutDirection tree) {
        int difference = minuend.countPendingWhere(probe, tree) - subtrahend.countPendingWhere(probe, tree);
        return difference < 0 ? 0 : difference;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClampedDifference)) {
            return false;
        }
        ClampedDifference clampedDifference = (ClampedDifference) other;
        return AppUtilsKt2.objectsEqual(clampedDifference.minuend, this.minuend) && AppUtilsKt2.objectsEqual(clampedDifference.subtrahend, this.subtrahend);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Equals 31 * minuend hash + subtrahend hash, so swapping the operands usually changes the
        // hash, in line with the order-sensitive equals.
        return this.subtrahend.hashCode() + (this.minuend.hashCode() * 31);
    }

    @java.lang.Override
    public java.lang.String toString() {
        // Yields a form such as "(A - B)", using each operand's own toString.
        return "(" + this.minuend + " - " + this.subtrahend + ")";
    }
}
