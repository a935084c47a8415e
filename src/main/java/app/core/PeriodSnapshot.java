/*
 * Immutable record of one budget period for a scope: the period, its key, a high-water amount in
 * micros and a UTC offset in minutes. scope and period are rejected when null; periodKey is not
 * checked. Equality, hashing and the text form cover all five fields.
 */
package app.core;

public final class PeriodSnapshot {
    public final String scope;
    public final BudgetPeriod period;
    public final String periodKey;
    public final long highWaterMicros;
    public final int utcOffsetMinutes;

    public PeriodSnapshot(String scope, BudgetPeriod period, String periodKey, long highWaterMicros, int utcOffsetMinutes) {
        AppUtilsKt2.checkParameterNotNull(scope, "scope");
        AppUtilsKt2.checkParameterNotNull(period, "period");
        this.scope = scope;
        this.period = period;
        this.periodKey = periodKey;
        this.highWaterMicros = highWaterMicros;
        this.utcOffsetMinutes = utcOffsetMinutes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PeriodSnapshot)) {
            return false;
        }
        PeriodSnapshot periodSnapshot = (PeriodSnapshot) other;
        // period uses reference comparison, the strings go through objectsEqual, and the long and
        // int fields must match exactly.
        return AppUtilsKt2.objectsEqual(this.scope, periodSnapshot.scope) && this.period == periodSnapshot.period && AppUtilsKt2.objectsEqual(this.periodKey, periodSnapshot.periodKey) && this.highWaterMicros == periodSnapshot.highWaterMicros && this.utcOffsetMinutes == periodSnapshot.utcOffsetMinutes;
    }

    @Override
    public final int hashCode() {
        // Follows the same field order as equals with multiplier 31: scope and period first, then
        // periodKey, then highWaterMicros, with utcOffsetMinutes added last unscaled.
        return Integer.hashCode(this.utcOffsetMinutes) + FormatUtils.combineLongHash(BackupUtils.combineStringHash((this.period.hashCode() + (this.scope.hashCode() * 31)) * 31, 31, this.periodKey), 31, this.highWaterMicros);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PeriodSnapshot(scope=");
        sb.append(this.scope);
        sb.append(", period=");
        sb.append(this.period);
        sb.append(", periodKey=");
        sb.append(this.periodKey);
        sb.append(", highWaterMicros=");
        sb.append(this.highWaterMicros);
        sb.append(", utcOffsetMinutes=");
        return ComposerUtils.appendIntAndClose(sb, this.utcOffsetMinutes, ")");
    }
}
