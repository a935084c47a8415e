/*
 * Scope state recording that the user denied one action, identified only by actionId. Two
 * instances with the same id are equal and hash alike, and toString gives Denied(actionId=…).
 */
package app.core;

/**
 * The user denied the action actionId; equality and hash come only from actionId.
 */
public final class DeniedState implements ScopeState {
    public final String actionId;

    public DeniedState(String actionId) {
        AppUtilsKt2.checkParameterNotNull(actionId, "actionId");
        this.actionId = actionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeniedState)) {
            return false;
        }
        return AppUtilsKt2.objectsEqual(this.actionId, ((DeniedState) obj).actionId);
    }

    @Override
    public final int hashCode() {
        // The hash is the id's string hash, consistent with equals comparing only actionId.
        return this.actionId.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilders.appendWithSuffix(new StringBuilder("Denied(actionId="), this.actionId, ")");
    }
}
