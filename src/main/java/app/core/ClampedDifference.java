package app.core;

/**
 * Every count is the minuend's count minus the subtrahend's, floored at zero. For example, 7 - 2
 * gives 5, and 3 - 5 gives 0.
 */
public final class ClampedDifference implements EntityCounter {

    public final EntityCounter minuend;
    public final EntityCounter subtrahend;

    public ClampedDifference(EntityCounter minuend, EntityCounter subtrahend) {
        this.minuend = minuend;
        this.subtrahend = subtrahend;
    }

    @Override
    public final int countAll(Cancellable3 probe) {
        // Both operands receive the same probe; the same holds in the other three counts.
        int difference = minuend.countAll(probe) - subtrahend.countAll(probe);
        return difference < 0 ? 0 : difference;
    }

    @Override
    public final int countWhere(Cancellable3 probe, LayoutDirection tree) {
        int difference = minuend.countWhere(probe, tree) - subtrahend.countWhere(probe, tree);
        return difference < 0 ? 0 : difference;
    }

    @Override
    public final int countPending(Cancellable3 probe) {
        int difference = minuend.countPending(probe) - subtrahend.countPending(probe);
        return difference < 0 ? 0 : difference;
    }

    @Override
    public final int countPendingWhere(Cancellable3 probe, LayoutDirection tree) {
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
        // The hash is 31 * minuend + subtrahend. Operand order matters, so (a - b) and (b - a) are
        // neither equal nor hashed alike.
        return this.subtrahend.hashCode() + (this.minuend.hashCode() * 31);
    }

    @java.lang.Override
    public java.lang.String toString() {
        // For example, operands a and b give "(a - b)".
        return "(" + this.minuend + " - " + this.subtrahend + ")";
    }
}
