/*
 * Immutable chat message made of a role, text content, images and audio attachments, with value
 * equality, hashing and a readable toString.
 */
package app.core;

import java.util.List;
import kotlin.collections.EmptyList;

public final class ParsedMessage {
    public final List audios;
    public final String content;
    public final Object images;
    public final String role;

    /**
     * Shortcut for a message with role "user" and no images or audios.
     */
    public ParsedMessage(String content) {
        this("user", content, EmptyList.INSTANCE, EmptyList.INSTANCE);
    }

    public ParsedMessage(String role, String content, List images, List audios) {
        // Only content and audios are checked for null; role and images are stored as given.
        AppUtilsKt2.checkParameterNotNull(content, "content");
        AppUtilsKt2.checkParameterNotNull(audios, "audios");
        this.role = role;
        this.content = content;
        this.images = images;
        this.audios = audios;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParsedMessage)) {
            return false;
        }
        ParsedMessage parsedMessage = (ParsedMessage) obj;
        if (!AppUtilsKt2.objectsEqual(this.role, parsedMessage.role)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.content, parsedMessage.content)) {
            return false;
        }
        if (!AppUtilsKt2.objectsEqual(this.images, parsedMessage.images)) {
            return false;
        }
        return AppUtilsKt2.objectsEqual(this.audios, parsedMessage.audios);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash combines role, content, images and audios in that order with factor 31,
        // covering the same fields that equals compares.
        return this.audios.hashCode() + BackupUtils.combineObjectHash(BackupUtils.combineStringHash(this.role.hashCode() * 31, 31, this.content), 31, this.images);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = new StringBuilder("ParsedMessage(role=");
        builder.append(this.role);
        builder.append(", content=");
        builder.append(this.content);
        builder.append(", images=");
        builder.append(this.images);
        builder.append(", audios=");
        // FormatUtils.appendAndBuild receives the builder, the audios list and the closing
        // parenthesis, and returns the finished string.
        return FormatUtils.appendAndBuild(builder, this.audios, ")");
    }
}
