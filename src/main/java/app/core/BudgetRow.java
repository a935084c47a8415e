/*
 * Immutable value holder for one budget entry: a scope, a period, limits, an optional soft-warning
 * key and a version number. Only scope is checked for null at construction. Equality, hashing and
 * the text form all cover the same five fields, so two rows with equal fields behave as the same
 * map key.
 */
package app.core;

public final class BudgetRow {
    public final String scope;
    public final BudgetPeriod period;
    public final BudgetLimits limits;
    public final String softWarnedKey;
    public final int budgetVersion;

    public BudgetRow(String scope, BudgetPeriod period, BudgetLimits limits, String softWarnedKey, int budgetVersion) {
        AppUtilsKt2.checkParameterNotNull(scope, "scope");
        this.scope = scope;
        this.period = period;
        this.limits = limits;
        this.softWarnedKey = softWarnedKey;
        this.budgetVersion = budgetVersion;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BudgetRow)) {
            return false;
        }
        BudgetRow budgetRow = (BudgetRow) other;
        // period is compared by reference with ==, the other object fields go through
        // objectsEqual, and budgetVersion must match exactly.
        return AppUtilsKt2.objectsEqual(this.scope, budgetRow.scope) && this.period == budgetRow.period && AppUtilsKt2.objectsEqual(this.limits, budgetRow.limits) && AppUtilsKt2.objectsEqual(this.softWarnedKey, budgetRow.softWarnedKey) && this.budgetVersion == budgetRow.budgetVersion;
    }

    @Override
    public final int hashCode() {
        // Folds scope, period and limits with the multiply-by-31 scheme; softWarnedKey then adds 0
        // when null, and budgetVersion is added last without a further multiplier.
        int hash = (this.limits.hashCode() + ((this.period.hashCode() + (this.scope.hashCode() * 31)) * 31)) * 31;
        String str = this.softWarnedKey;
        return Integer.hashCode(this.budgetVersion) + ((hash + (str == null ? 0 : str.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BudgetRow(scope=");
        sb.append(this.scope);
        sb.append(", period=");
        sb.append(this.period);
        sb.append(", limits=");
        sb.append(this.limits);
        sb.append(", softWarnedKey=");
        sb.append(this.softWarnedKey);
        sb.append(", budgetVersion=");
        return ComposerUtils.appendIntAndClose(sb, this.budgetVersion, ")");
    }
}
