/*
 * Immutable record for one message in a page of results, holding an id, role, creation time, text
 * and a truncation flag. messageId and role are checked non-null on construction, while text is
 * stored as given. Equality, hashing and toString each use all five fields.
 */
package app.core;

public final class MessagePageItem {
    public final long createdAt;
    public final String messageId;
    public final String role;
    public final String text;
    public final boolean truncated;

    public MessagePageItem(long createdAt, String messageId, String role, String text, boolean truncated) {
        // Only the id and role go through checkParameterNotNull, so text may be passed as null.
        AppUtilsKt2.checkParameterNotNull(messageId, "messageId");
        AppUtilsKt2.checkParameterNotNull(role, "role");
        this.messageId = messageId;
        this.role = role;
        this.createdAt = createdAt;
        this.text = text;
        this.truncated = truncated;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof MessagePageItem) {
            MessagePageItem messagePageItem = (MessagePageItem) obj;
            // createdAt and truncated are compared as primitives, and the three strings through
            // objectsEqual.
            if (AppUtilsKt2.objectsEqual(this.messageId, messagePageItem.messageId) && AppUtilsKt2.objectsEqual(this.role, messagePageItem.role) && this.createdAt == messagePageItem.createdAt && AppUtilsKt2.objectsEqual(this.text, messagePageItem.text) && this.truncated == messagePageItem.truncated) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash starts from messageId's hash times 31. Role, createdAt and text are then folded
        // in that order, and the truncated flag's hash is added last.
        return Boolean.hashCode(this.truncated) + BackupUtils.combineStringHash(FormatUtils.combineLongHash(BackupUtils.combineStringHash(this.messageId.hashCode() * 31, 31, this.role), 31, this.createdAt), 31, this.text);
    }

    @Override
    public final String toString() {
        // For example, id "m1", role "user", createdAt 42, text "hi" and truncated false print as
        // MessagePageItem(messageId=m1, role=user, createdAt=42, text=hi, truncated=false).
        StringBuilder sb = new StringBuilder("MessagePageItem(messageId=");
        sb.append(this.messageId);
        sb.append(", role=");
        sb.append(this.role);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", truncated=");
        return FormatUtils.appendBooleanAndBuild(sb, this.truncated, ")");
    }
}
