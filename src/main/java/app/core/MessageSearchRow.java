/*
 * Holds one message search result with value equality: equals and hashCode both use all five
 * fields, and toString prints each of them.
 */
package app.core;

public final class MessageSearchRow {
    public final String sessionId;
    public final String messageId;
    public final String role;
    public final long createdAt;
    public final String partsJson;

    /**
     * The argument order has partsJson before createdAt, and id is stored as messageId; each
     * String argument passes a not-null check.
     */
    public MessageSearchRow(String sessionId, String id, String role, String partsJson, long createdAt) {
        AppUtilsKt2.checkParameterNotNull(sessionId, "sessionId");
        AppUtilsKt2.checkParameterNotNull(id, "id");
        AppUtilsKt2.checkParameterNotNull(role, "role");
        AppUtilsKt2.checkParameterNotNull(partsJson, "partsJson");
        this.sessionId = sessionId;
        this.messageId = id;
        this.role = role;
        this.createdAt = createdAt;
        this.partsJson = partsJson;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageSearchRow)) {
            return false;
        }
        MessageSearchRow messageSearchRow = (MessageSearchRow) obj;
        return AppUtilsKt2.objectsEqual(this.sessionId, messageSearchRow.sessionId) && AppUtilsKt2.objectsEqual(this.messageId, messageSearchRow.messageId) && AppUtilsKt2.objectsEqual(this.role, messageSearchRow.role) && this.createdAt == messageSearchRow.createdAt && AppUtilsKt2.objectsEqual(this.partsJson, messageSearchRow.partsJson);
    }

    @Override
    public final int hashCode() {
        // Folds sessionId, messageId, role and createdAt through the helpers with factor 31, then
        // adds the hash of partsJson, so equal rows hash equally.
        return this.partsJson.hashCode() + FormatUtils.combineLongHash(BackupUtils.combineStringHash(BackupUtils.combineStringHash(this.sessionId.hashCode() * 31, 31, this.messageId), 31, this.role), 31, this.createdAt);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MessageSearchRow(sessionId=");
        sb.append(this.sessionId);
        sb.append(", id=");
        sb.append(this.messageId);
        sb.append(", role=");
        sb.append(this.role);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", partsJson=");
        // The output labels messageId as id, the constructor's parameter name.
        return StringBuilders.appendWithTail(sb, this.partsJson, ")");
    }
}
