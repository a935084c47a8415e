package app.core;

/**
 * A tool call as CommandClassifier sorts it, and as ConfirmationGate checks it: the lower-cased tool
 * name, the SHA-256 of its canonical arguments, the action id (toolName|argsHash) that an approval
 * or denial is keyed by, its kind, and the redacted target of the call (at most 160 characters)
 * shown with the confirmation.
 */
public final class ClassifiedAction {
    public final String toolName;
    public final String argsHash;
    public final String actionId;
    public final ActionKind kind;
    public final String arguments;

    public ClassifiedAction(String toolName, String argsHash, String actionId, ActionKind kind, String arguments) {
        AppUtilsKt2.checkParameterNotNull(toolName, "toolName");
        AppUtilsKt2.checkParameterNotNull(argsHash, "argsHash");
        AppUtilsKt2.checkParameterNotNull(actionId, "actionId");
        AppUtilsKt2.checkParameterNotNull(kind, "kind");
        AppUtilsKt2.checkParameterNotNull(arguments, "arguments");
        this.toolName = toolName;
        this.argsHash = argsHash;
        this.actionId = actionId;
        this.kind = kind;
        this.arguments = arguments;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClassifiedAction)) {
            return false;
        }
        ClassifiedAction other = (ClassifiedAction) obj;
        return AppUtilsKt2.objectsEqual(this.toolName, other.toolName) && AppUtilsKt2.objectsEqual(this.argsHash, other.argsHash)
                && AppUtilsKt2.objectsEqual(this.actionId, other.actionId) && this.kind == other.kind
                && AppUtilsKt2.objectsEqual(this.arguments, other.arguments);
    }

    @Override
    public final int hashCode() {
        int h = this.toolName.hashCode();
        h = (h * 31) + this.argsHash.hashCode();
        h = (h * 31) + this.actionId.hashCode();
        h = (h * 31) + this.kind.hashCode();
        return (h * 31) + this.arguments.hashCode();
    }

    @Override
    public final String toString() {
        return "ActionRequest(toolName=" + this.toolName + ", argsHash=" + this.argsHash + ", actionId=" + this.actionId
                + ", kind=" + this.kind + ", arguments=" + this.arguments + ")";
    }
}
