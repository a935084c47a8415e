/*
 * Immutable chat message for a language model: a role, text content, three lists of attached
 * parts, an optional database id and optional reasoning text. The mask constructor and copy fill
 * in or keep fields by bit flags, and both then go through the main constructor, which null-checks
 * content and the lists. Equality, hash and string form cover all seven fields.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

public final class LLMMessage {
    public final MessageRole role;
    public final String content;
    public final List imageParts;
    public final List audioParts;
    public final List contentParts;
    public final String dbMessageId;
    public final String reasoningContent;

    /**
     * Set bits choose defaults over the values passed: 4 empties imageParts, 8 empties audioParts,
     * 16 empties contentParts, 32 sets dbMessageId to null and 64 sets reasoningContent to null.
     * With mask 36 (4 + 32), imageParts becomes the empty list and dbMessageId null. Role and
     * content always come from the arguments.
     */
    public LLMMessage(MessageRole role, String content, ArrayList imageParts, List audioParts, List contentParts, String dbMessageId, String reasoningContent, int mask) {
        this(role, content, (mask & 4) != 0 ? EmptyList.INSTANCE : imageParts, (mask & 8) != 0 ? EmptyList.INSTANCE : audioParts, (mask & 16) != 0 ? EmptyList.INSTANCE : contentParts, (mask & 32) != 0 ? null : dbMessageId, (mask & 64) != 0 ? null : reasoningContent);
    }

    /**
     * Copies message and replaces content, contentParts and dbMessageId unless their bit is set: 2
     * keeps the old content, 16 the old parts and 32 the old id. Mask 48 therefore takes the new
     * content but keeps the old parts and id. Role, image parts, audio parts and reasoningContent
     * always come from message, and the lists are shared by reference.
     */
    public static LLMMessage copy(LLMMessage message, String content, ArrayList contentParts, String dbMessageId, int mask) {
        MessageRole messageRole = message.role;
        String newContent = (mask & 2) != 0 ? message.content : content;
        List imageParts = message.imageParts;
        List audioParts = message.audioParts;
        List newContentParts = (mask & 16) != 0 ? message.contentParts : contentParts;
        String newDbMessageId = (mask & 32) != 0 ? message.dbMessageId : dbMessageId;
        String reasoningContent = message.reasoningContent;
        AppUtilsKt2.checkParameterNotNull(messageRole, "role");
        AppUtilsKt2.checkParameterNotNull(newContent, "content");
        AppUtilsKt2.checkParameterNotNull(imageParts, "imageParts");
        AppUtilsKt2.checkParameterNotNull(audioParts, "audioParts");
        AppUtilsKt2.checkParameterNotNull(newContentParts, "contentParts");
        return new LLMMessage(messageRole, newContent, imageParts, audioParts, newContentParts, newDbMessageId, reasoningContent);
    }

    public final List getContentParts() {
        return this.contentParts;
    }

    public final String getReasoningContent() {
        return this.reasoningContent;
    }

    public final MessageRole getRole() {
        return this.role;
    }

    /**
     * role is compared by identity, and the other six fields through objectsEqual.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LLMMessage)) {
            return false;
        }
        LLMMessage other = (LLMMessage) obj;
        return this.role == other.role && AppUtilsKt2.objectsEqual(this.content, other.content) && AppUtilsKt2.objectsEqual(this.imageParts, other.imageParts) && AppUtilsKt2.objectsEqual(this.audioParts, other.audioParts) && AppUtilsKt2.objectsEqual(this.contentParts, other.contentParts) && AppUtilsKt2.objectsEqual(this.dbMessageId, other.dbMessageId) && AppUtilsKt2.objectsEqual(this.reasoningContent, other.reasoningContent);
    }

    public final int hashCode() {
        int hash = FormatUtils.combineObjectHash(FormatUtils.combineObjectHash(FormatUtils.combineObjectHash(BackupUtils.combineStringHash(this.role.hashCode() * 31, 31, this.content), 31, this.imageParts), 31, this.audioParts), 31, this.contentParts);
        String id = this.dbMessageId;
        // dbMessageId and reasoningContent may be null, and in that case each contributes 0.
        int hashCode = (hash + (id == null ? 0 : id.hashCode())) * 31;
        String reasoning = this.reasoningContent;
        return hashCode + (reasoning != null ? reasoning.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("LLMMessage(role=");
        builder.append(this.role);
        builder.append(", content=");
        builder.append(this.content);
        builder.append(", imageParts=");
        builder.append(this.imageParts);
        builder.append(", audioParts=");
        builder.append(this.audioParts);
        builder.append(", contentParts=");
        builder.append(this.contentParts);
        builder.append(", dbMessageId=");
        builder.append(this.dbMessageId);
        builder.append(", reasoningContent=");
        return StringBuilders.appendAndClose(builder, this.reasoningContent, ")");
    }

    /**
     * Stores the given lists as passed, without copying them. Only content and the three lists are
     * null-checked.
     */
    public LLMMessage(MessageRole messageRole, String content, List imageParts, List audioParts, List contentParts, String dbMessageId, String reasoningContent) {
        AppUtilsKt2.checkParameterNotNull(content, "content");
        AppUtilsKt2.checkParameterNotNull(imageParts, "imageParts");
        AppUtilsKt2.checkParameterNotNull(audioParts, "audioParts");
        AppUtilsKt2.checkParameterNotNull(contentParts, "contentParts");
        this.role = messageRole;
        this.content = content;
        this.imageParts = imageParts;
        this.audioParts = audioParts;
        this.contentParts = contentParts;
        this.dbMessageId = dbMessageId;
        this.reasoningContent = reasoningContent;
    }
}
