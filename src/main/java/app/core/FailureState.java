/*
 * Failure result that carries a non-null reason string; the constructor rejects a null reason.
 */
package app.core;

public final class FailureState extends OperationResult {
    public final String reason;

    public FailureState(String str) {
        AppUtilsKt2.checkParameterNotNull(str, "reason");
        this.reason = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailureState)) {
            return false;
        }
        // Equality and hashCode both depend only on reason, so two failures with the same text are
        // equal and hash alike.
        return AppUtilsKt2.objectsEqual(this.reason, ((FailureState) obj).reason);
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return Messages.appendString(new StringBuilder("Failure(reason="), this.reason, ")");
    }
}
