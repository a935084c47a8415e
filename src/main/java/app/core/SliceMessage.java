/*
 * Value type for one message with an id, a role and optional text. It compares and hashes by all
 * three fields and prints as SliceMessage(id=..., role=..., text=...).
 */
package app.core;

public final class SliceMessage {
    public final String messageId;
    public final String role;
    public final String text;

    public SliceMessage(String id, String role, String text) {
        // id and role are checked for null here; text may be null.
        AppUtilsKt2.checkParameterNotNull(id, "id");
        AppUtilsKt2.checkParameterNotNull(role, "role");
        this.messageId = id;
        this.role = role;
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SliceMessage)) {
            return false;
        }
        SliceMessage sliceMessage = (SliceMessage) obj;
        if (!AppUtilsKt2.objectsEqual(this.messageId, sliceMessage.messageId)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.role, sliceMessage.role)) {
            return false;
        }
        // The null-aware comparison treats two null texts as equal.
        if (!AppUtilsKt2.objectsEqual(this.text, sliceMessage.text)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.messageId.hashCode();
        // A null text adds 0; otherwise its hash is added to the combined hash of id and role.
        if (this.text == null) return BackupUtils.combineStringHash(hashCode * 31, 31, this.role);
        return this.text.hashCode() + BackupUtils.combineStringHash(hashCode * 31, 31, this.role);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SliceMessage(id=");
        sb.append(this.messageId);
        sb.append(", role=");
        sb.append(this.role);
        sb.append(", text=");
        // A null text is passed to appendWithSuffix as it is.
        return StringBuilders.appendWithSuffix(sb, this.text, ")");
    }
}
