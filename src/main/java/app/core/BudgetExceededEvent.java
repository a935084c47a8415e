/*
 * Immutable record of an exceeded budget: its scope, period and reason, the amount spent against
 * the limit, when the window resets, and how many tokens and calls had no price. equals, hashCode
 * and toString each cover all eight fields, so two events are equal only when every field matches.
 */
package app.core;

public final class BudgetExceededEvent implements Marker2 {
    public final String period;
    public final String reason;
    public final long resetAtMs;
    public final long unpricedTokens;
    public final int unpricedCalls;
    public final String scope;
    public final long limitMicros;
    public final long spentMicros;

    public BudgetExceededEvent(String scope, String period, String reason, long spentMicros, long limitMicros, long resetAtMs, long unpricedTokens, int unpricedCalls) {
        this.scope = scope;
        this.period = period;
        this.reason = reason;
        this.spentMicros = spentMicros;
        this.limitMicros = limitMicros;
        this.resetAtMs = resetAtMs;
        this.unpricedTokens = unpricedTokens;
        this.unpricedCalls = unpricedCalls;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BudgetExceededEvent)) {
            return false;
        }
        BudgetExceededEvent budgetExceededEvent = (BudgetExceededEvent) obj;
        // The three strings are compared through objectsEqual and the numbers by value. The first
        // mismatch returns false, and unpricedCalls is settled by the final return.
        if (!AppUtilsKt2.objectsEqual(this.scope, budgetExceededEvent.scope) || !AppUtilsKt2.objectsEqual(this.period, budgetExceededEvent.period) || !AppUtilsKt2.objectsEqual(this.reason, budgetExceededEvent.reason) || this.spentMicros != budgetExceededEvent.spentMicros || this.limitMicros != budgetExceededEvent.limitMicros || this.resetAtMs != budgetExceededEvent.resetAtMs || this.unpricedTokens != budgetExceededEvent.unpricedTokens) {
            return false;
        }
        return this.unpricedCalls == budgetExceededEvent.unpricedCalls;
    }

    @Override
    public final int hashCode() {
        // scope.hashCode() is called directly, so hashCode needs a non-null scope. The hash starts
        // from scope times 31 and then folds in period, reason, spentMicros, limitMicros,
        // resetAtMs and unpricedTokens in that order, each with multiplier 31.
        // Integer.hashCode(unpricedCalls) is added last.
        return Integer.hashCode(this.unpricedCalls) + FormatUtils.combineHash(FormatUtils.combineHash(FormatUtils.combineHash(FormatUtils.combineHash(BackupUtils.combineStringHash(BackupUtils.combineStringHash(this.scope.hashCode() * 31, 31, this.period), 31, this.reason), 31, this.spentMicros), 31, this.limitMicros), 31, this.resetAtMs), 31, this.unpricedTokens);
    }

    @Override
    public final String toString() {
        // The text starts with "BudgetExceeded(", not the class name.
        StringBuilder sb = new StringBuilder("BudgetExceeded(scope=");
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
        // finishString gets the builder, unpricedCalls and the closing ")" to complete the text.
        return ComposerUtils.finishString(sb, this.unpricedCalls, ")");
    }
}
