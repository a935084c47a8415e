/*
 * Immutable ContextCompactedValue that carries one warning text; equality, hashing and the string
 * form are all derived from that text alone.
 */
package app.core;

public final class BudgetSoftWarning implements ContextCompactedValue {
    public final String text;

    public BudgetSoftWarning(String text) {
        // text must be non-null, because hashCode calls text.hashCode() without checking for null.
        AppUtilsKt2.checkNotNullParameter(text, "text");
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BudgetSoftWarning)) {
            return false;
        }
        return AppUtilsKt2.objectsEqual(this.text, ((BudgetSoftWarning) obj).text);
    }

    @Override
    public final int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilders.appendAndFinish(new StringBuilder("BudgetSoftWarning(text="), this.text, ")");
    }
}
