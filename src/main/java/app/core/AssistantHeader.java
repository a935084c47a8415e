/*
 * Header entry in an assistant result list for a single message. Its key is the message id
 * prefixed with "header:", its type is always "header", and equality and hashing depend only on
 * the message id.
 */
package app.core;

public final class AssistantHeader extends AssistantResult {
    public final String key;
    public final String messageId;
    public final String type = "header";

    public AssistantHeader(String messageId) {
        super();
        AppUtilsKt2.checkParameterNotNull(messageId, "messageId");
        this.messageId = messageId;
        // The key is built once, so message id "m1" gives the key "header:m1".
        this.key = Strings.concat("header:", messageId);
    }

    @Override
    public String getType() {
        return this.type;
    }

    @Override
    public String getKey() {
        return this.key;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AssistantHeader)) {
            return false;
        }
        AssistantHeader assistantHeader = (AssistantHeader) other;
        // Key and type are left out of the comparison because the key follows from messageId and
        // the type is constant.
        if (!AppUtilsKt2.objectsEqual(this.messageId, assistantHeader.messageId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // No null check is needed because the constructor rejects a null messageId.
        return this.messageId.hashCode();
    }

    public String toString() {
        return StringBuilders.appendTail(new StringBuilder("AssistantHeader(messageId="), this.messageId, ")");
    }
}
