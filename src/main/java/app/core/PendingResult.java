/*
 * Reports that the gate held back action actionId for confirmation instead of running it. Equality
 * and hash come from actionId alone, so two results for the same action are interchangeable.
 */
package app.core;

/**
 * Gate outcome: the action actionId now waits for the user's confirmation and was not executed.
 */
public final class PendingResult implements GateResult {
    public final String actionId;

    public PendingResult(String actionId) {
        AppUtilsKt2.checkParameterNotNull(actionId, "actionId");
        this.actionId = actionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingResult)) {
            return false;
        }
        return AppUtilsKt2.objectsEqual(this.actionId, ((PendingResult) obj).actionId);
    }

    @Override
    public final int hashCode() {
        return this.actionId.hashCode();
    }

    @Override
    public final String toString() {
        // The text is labelled NeedsConfirmation, not with the class name.
        return StringBuilders.appendWithSuffix(new StringBuilder("NeedsConfirmation(actionId="), this.actionId, ")");
    }
}
