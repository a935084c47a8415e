package app.core;

public final class MaxMeasurePolicy implements EntityCounter {
    public final EntityCounter first;
    public final EntityCounter second;

    public MaxMeasurePolicy(EntityCounter measurePolicy, EntityCounter measurePolicy2) {
        this.first = measurePolicy;
        this.second = measurePolicy2;
    }

    @Override
    public final int countAll(Cancellable3 reusableContentHost) {
        return Math.max(this.first.countAll(reusableContentHost), this.second.countAll(reusableContentHost));
    }

    @Override
    public final int countWhere(Cancellable3 reusableContentHost, LayoutDirection layoutDirection) {
        return Math.max(this.first.countWhere(reusableContentHost, layoutDirection), this.second.countWhere(reusableContentHost, layoutDirection));
    }

    @Override
    public final int countPending(Cancellable3 reusableContentHost) {
        return Math.max(this.first.countPending(reusableContentHost), this.second.countPending(reusableContentHost));
    }

    @Override
    public final int countPendingWhere(Cancellable3 reusableContentHost, LayoutDirection layoutDirection) {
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
        return this.second.hashCode() * 31 + this.first.hashCode();
    }

    @Override
    public final String toString() {
        return "(" + this.first + "" + this.second + ")";
    }
}
