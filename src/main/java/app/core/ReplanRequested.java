/*
 * Immutable plan-change event carrying the reason for a replan, with value semantics. Two
 * instances are equal exactly when their reasons are equal, and both the hash and the text form
 * derive only from the reason. The constructor rejects a null reason.
 */
package app.core;

public final class ReplanRequested implements PlanChangeEvent {
    public final String reason;

    public ReplanRequested(String reason) {
        AppUtilsKt2.checkParameterNotNull(reason, "reason");
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReplanRequested)) {
            return false;
        }
        return AppUtilsKt2.objectsEqual(this.reason, ((ReplanRequested) obj).reason);
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilders.appendParts(new StringBuilder("ReplanRequested(reason="), this.reason, ")");
    }
}
