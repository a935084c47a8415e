/*
 * Row value linking a bot id and a session id with an optional last-message time and an optional
 * parts JSON string. equals, hashCode and toString cover all four fields in the same order.
 */
package app.core;

public final class ProjectMemberSessionRow {
    public final String botId;
    public final String sessionId;
    public final Long lastMessageAt;
    public final String lastPartsJson;

    public ProjectMemberSessionRow(String str, String str2, Long l, String str3) {
        // botId and sessionId must be non-null. lastMessageAt and lastPartsJson may be null.
        AppUtilsKt2.checkParameterNotNull(str, "botId");
        AppUtilsKt2.checkParameterNotNull(str2, "sessionId");
        this.botId = str;
        this.sessionId = str2;
        this.lastMessageAt = l;
        this.lastPartsJson = str3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProjectMemberSessionRow)) {
            return false;
        }
        ProjectMemberSessionRow projectMemberSessionRow = (ProjectMemberSessionRow) obj;
        // All four fields go through objectsEqual, so two rows are equal only when every field
        // matches, including both being null.
        return AppUtilsKt2.objectsEqual(this.botId, projectMemberSessionRow.botId)
                && AppUtilsKt2.objectsEqual(
                        this.sessionId, projectMemberSessionRow.sessionId)
                && AppUtilsKt2.objectsEqual(
                        this.lastMessageAt, projectMemberSessionRow.lastMessageAt)
                && AppUtilsKt2.objectsEqual(
                        this.lastPartsJson, projectMemberSessionRow.lastPartsJson);
    }

    public final int hashCode() {
        // botId's hash times 31 is combined with sessionId's hash.
        int iCombineStringHash =
                BackupUtils.combineStringHash(this.botId.hashCode() * 31, 31, this.sessionId);
        Long l = this.lastMessageAt;
        // lastMessageAt adds 0 when null, and the sum is multiplied by 31 so that it and
        // lastPartsJson weigh differently.
        int iHashCode = (iCombineStringHash + (l == null ? 0 : l.hashCode())) * 31;
        String str = this.lastPartsJson;
        // lastPartsJson is added last without a further multiply, and null adds 0.
        return iHashCode + (str != null ? str.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sbM =
                new StringBuilder("ProjectMemberSessionRow(botId=")
                        .append(this.botId)
                        .append(", sessionId=")
                        .append(this.sessionId)
                        .append(", lastMessageAt=")
                        .append(this.lastMessageAt)
                        .append(", lastPartsJson=");
        return StringBuilders.closeWith(sbM, this.lastPartsJson, ")");
    }
}
