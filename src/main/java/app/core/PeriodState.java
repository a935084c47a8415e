/*
 * Immutable value type for one period, with value equality over the key and both timestamps. It
 * keeps no ordering rules between the two long values.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import app.core.Ll0;

/**
 * State of one period: its key, the high-water mark in micros and the time of the last update.
 */
public final class PeriodState {

    public final String periodKey;
    public final long highWaterMicros;
    public final long updatedAt;

    /**
     * Takes the two longs first and the key last, unlike the field order; neither long is
     * range-checked, so zero or negative values are stored as given.
     */
    public PeriodState(long highWaterMicros, long updatedAt, String periodKey) {
        Ll0.x(periodKey, "periodKey");
        this.periodKey = periodKey;
        this.highWaterMicros = highWaterMicros;
        this.updatedAt = updatedAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PeriodState)) {
            return false;
        }
        PeriodState periodState = (PeriodState) other;
        String str = periodState.periodKey;
        if (!Intrinsics.areEqual(this.periodKey, str)) {
            return false;
        }
        // Equal only when the key and both longs all match.
        return this.highWaterMicros == periodState.highWaterMicros &&
                this.updatedAt == periodState.updatedAt;
    }

    @Override
    public final int hashCode() {
        // The key hash times 31 is combined with highWaterMicros, then Long.hashCode(updatedAt) is
        // added; for example, updatedAt 1 adds 1 to the result.
        int c = FormatUtils.hashWithLong(this.periodKey.hashCode() * 31, 31, this.highWaterMicros);
        return Long.hashCode(this.updatedAt) + c;
    }

    @Override
    public final String toString() {
        // Prints the fields in declaration order, for example PeriodState(periodKey=p,
        // highWaterMicros=5, updatedAt=7).
        StringBuilder sb = new StringBuilder("PeriodState(periodKey=");
        sb.append(this.periodKey);
        sb.append(", highWaterMicros=");
        sb.append(this.highWaterMicros);
        sb.append(", updatedAt=");
        return FormatUtils.appendLongAndClose(this.updatedAt, ")", sb);
    }
}
