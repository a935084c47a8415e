/*
 * Records a tool call that is held back until the user confirms it, as one ScopeState value. All
 * three strings go through checkParameterNotNull before they are stored, and value equality means
 * two records of the same action, tool and arguments compare equal and hash alike.
 */
package app.core;

/**
 * A destructive action waits for the user's confirmation. Equality covers actionId, toolName and
 * arguments.
 */
public final class PendingConfirmation implements ScopeState {
    public final String actionId;
    public final String toolName;
    public final String arguments;

    public PendingConfirmation(String actionId, String toolName, String arguments) {
        AppUtilsKt2.checkParameterNotNull(actionId, "actionId");
        AppUtilsKt2.checkParameterNotNull(toolName, "toolName");
        AppUtilsKt2.checkParameterNotNull(arguments, "arguments");
        this.actionId = actionId;
        this.toolName = toolName;
        this.arguments = arguments;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PendingConfirmation)) {
            return false;
        }
        PendingConfirmation other = (PendingConfirmation) obj;
        return AppUtilsKt2.objectsEqual(this.actionId, other.actionId) && AppUtilsKt2.objectsEqual(this.toolName, other.toolName)
                && AppUtilsKt2.objectsEqual(this.arguments, other.arguments);
    }

    @Override
    public final int hashCode() {
        // The three hashes are combined with the usual 31 multiplier, as (actionId*31 +
        // toolName)*31 + arguments, and int overflow simply wraps. Instances that are equal under
        // equals always get the same value.
        return this.arguments.hashCode() + ((this.toolName.hashCode() + (this.actionId.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        // The text is labelled Pending, not with the class name.
        return "Pending(actionId=" + this.actionId + ", toolName=" + this.toolName + ", arguments=" + this.arguments + ")";
    }
}
