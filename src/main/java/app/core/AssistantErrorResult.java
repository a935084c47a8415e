/*
 * Immutable error result tied to a message id, exposing the fixed type "error" and a message built
 * from the id, with value equality over messageId and error only.
 */
package app.core;

public final class AssistantErrorResult extends AssistantResult {
    public final String messageId;
    public final String error;
    public final String message;
    public final String type;

    public AssistantErrorResult(String str, String str2) {
        AppUtilsKt2.checkParameterNotNull(str, "messageId");
        AppUtilsKt2.checkParameterNotNull(str2, "error");
        this.messageId = str;
        this.error = str2;
        // message and type are derived from the constructor arguments, so equals and hashCode can
        // leave them out and stay consistent.
        this.message = ComposerUtils.concat("error:", str);
        this.type = "error";
    }

    @Override
    public final String getType() {
        return this.type;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AssistantErrorResult)) {
            return false;
        }
        AssistantErrorResult other = (AssistantErrorResult) obj;
        if (!AppUtilsKt2.objectsEqual(this.messageId, other.messageId)) {
            return false;
        }
        return AppUtilsKt2.objectsEqual(this.error, other.error);
    }

    @Override
    public final int hashCode() {
        // Combines the fields as 31 times the messageId hash plus the error hash; it dereferences
        // both, relying on the constructor's not-null checks having passed.
        return this.error.hashCode() + (this.messageId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return StringBuilders.appendTail(new StringBuilder("AssistantError(messageId=").append(this.messageId).append(", error="), this.error, ")");
    }
}
