/*
 * Holds one approved action id as a ScopeState value. It equals only another ApprovedAction with
 * the same id, hashes by that id and prints as Approved(actionId=...).
 */
package app.core;

public final class ApprovedAction implements ScopeState {
    public final String actionId;

    public ApprovedAction(String actionId) {
        // A null id is rejected here, so hashCode can call actionId.hashCode() without a null
        // check.
        AppUtilsKt2.checkParameterNotNull(actionId, "actionId");
        this.actionId = actionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApprovedAction)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.actionId, ((ApprovedAction) obj).actionId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.actionId.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilders.appendWithSuffix(new StringBuilder("Approved(actionId="), this.actionId, ")");
    }
}
