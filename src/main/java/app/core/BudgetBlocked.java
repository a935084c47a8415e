/*
 * Carries an immutable record of a blocked budget check: the scope, period and reason strings,
 * spent and limit amounts, a reset time, counts of unpriced tokens and calls, and a text. It
 * implements ContextCompactedValue and has only public final fields, so it behaves as a value.
 * equals, hashCode and toString each walk the fields in constructor parameter order, which differs
 * from the declaration order above.
 */
package app.core;

public final class BudgetBlocked implements ContextCompactedValue {
    public final String period;
    public final String reason;
    public final String scope;
    public final String text;
    public final long limitMicros;
    public final long resetAtMs;
    public final int unpricedCalls;
    public final long unpricedTokens;
    public final long spentMicros;

    /**
     * spentMicros and limitMicros are adjacent longs, as are resetAtMs and unpricedTokens, so
     * swapping them at a call site compiles without complaint. Callers must follow this parameter
     * order, not the field order. Only the four strings go through checkParameterNotNull.
     */
    public BudgetBlocked(String scope, String period, String reason, long spentMicros, long limitMicros, long resetAtMs, long unpricedTokens, int unpricedCalls, String text) {
        AppUtilsKt2.checkParameterNotNull(scope, "scope");
        AppUtilsKt2.checkParameterNotNull(period, "period");
        AppUtilsKt2.checkParameterNotNull(reason, "reason");
        AppUtilsKt2.checkParameterNotNull(text, "text");
        this.scope = scope;
        this.period = period;
        this.reason = reason;
        this.spentMicros = spentMicros;
        this.limitMicros = limitMicros;
        this.resetAtMs = resetAtMs;
        this.unpricedTokens = unpricedTokens;
        this.unpricedCalls = unpricedCalls;
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BudgetBlocked)) {
            return false;
        }
        BudgetBlocked budgetBlocked = (BudgetBlocked) obj;
        if (!AppUtilsKt2.objectsEqual(this.scope, budgetBlocked.scope)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.period, budgetBlocked.period)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.reason, budgetBlocked.reason)) {
            return false;
        }
        // Numeric fields are compared with == and the four strings with objectsEqual, so any one
        // differing field makes the two instances unequal.
        if (this.spentMicros != budgetBlocked.spentMicros) {
            return false;
        }
        if (this.limitMicros != budgetBlocked.limitMicros) {
            return false;
        }
        if (this.resetAtMs != budgetBlocked.resetAtMs) {
            return false;
        }
        if (this.unpricedTokens != budgetBlocked.unpricedTokens) {
            return false;
        }
        if (this.unpricedCalls != budgetBlocked.unpricedCalls) {
            return false;
        }
        return AppUtilsKt2.objectsEqual(this.text, budgetBlocked.text);
    }

    @Override
    public final int hashCode() {
        long spentMicros = this.spentMicros;
        // Folds scope, period, reason, spentMicros, limitMicros, resetAtMs, unpricedTokens and
        // unpricedCalls left to right with multiplier 31, then adds text's hash. This covers the
        // same nine fields equals compares, and scope and text are dereferenced directly, relying
        // on the constructor's checks.
        int hash = this.text.hashCode() + Strings.combineIntHash(this.unpricedCalls, FormatUtils.combineLongHash(FormatUtils.combineLongHash(FormatUtils.combineLongHash(FormatUtils.combineLongHash(BackupUtils.combineStringHash(BackupUtils.combineStringHash(this.scope.hashCode() * 31, 31, this.period), 31, this.reason), 31, spentMicros), 31, this.limitMicros), 31, this.resetAtMs), 31, this.unpricedTokens), 31);
        return hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BudgetBlocked(scope=");
        sb.append(this.scope);
        sb.append(", period=");
        sb.append(this.period);
        sb.append(", reason=");
        sb.append(this.reason);
        sb.append(", spentMicros=");
        sb.append(this.spentMicros);
        sb.append(", limitMicros=");
        sb.append(this.limitMicros);
        sb.append(", resetAtMs=");
        sb.append(this.resetAtMs);
        sb.append(", unpricedTokens=");
        sb.append(this.unpricedTokens);
        sb.append(", unpricedCalls=");
        sb.append(this.unpricedCalls);
        sb.append(", text=");
        return Messages.appendAndBuild(sb, this.text, ")");
    }
}
