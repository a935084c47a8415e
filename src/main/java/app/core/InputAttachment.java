/*
 * Holds one attachment's name, Uri, MIME type and kind, plus an id generated at construction, and
 * compares by all five fields.
 */
package app.core;

import android.net.Uri;

import java.util.UUID;

/**
 * A file attached to an outgoing message, identified by a random id.
 */
public final class InputAttachment {
    public final String fileName;
    public final Uri uri;
    public final String mimeType;
    public final AttachmentKind kind;
    public final String id;

    public InputAttachment(String fileName, Uri uri, String mimeType, AttachmentKind kind) {
        // Each instance gets a fresh random UUID, so two attachments built from the same file are
        // still unequal, since equals and hashCode include the id.
        String uuid = UUID.randomUUID().toString();
        Checks.checkNotNullParameter(uuid, "id");
        this.id = uuid;
        // Name, Uri and MIME type must be non-null; kind is not checked here.
        Checks.checkNotNullParameter(fileName, "fileName");
        Checks.checkNotNullParameter(uri, "uri");
        Checks.checkNotNullParameter(mimeType, "mimeType");
        this.fileName = fileName;
        this.uri = uri;
        this.mimeType = mimeType;
        this.kind = kind;
    }

    /**
     * True only for AttachmentKind.IMAGE; a null kind gives false.
     */
    public final boolean isImage() {
        return this.kind == AttachmentKind.IMAGE;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InputAttachment)) {
            return false;
        }
        InputAttachment inputAttachment = (InputAttachment) other;
        return Checks.areEqual(this.id, inputAttachment.id) && Checks.areEqual(this.fileName, inputAttachment.fileName) && Checks.areEqual(this.uri, inputAttachment.uri) && Checks.areEqual(this.mimeType, inputAttachment.mimeType) && this.kind == inputAttachment.kind;
    }

    public int hashCode() {
        // Folds id, fileName, uri and mimeType with factor 31, then adds kind's hash last,
        // matching the fields equals compares.
        return this.kind.hashCode() + HashUtils.combineStringHash((this.uri.hashCode() + HashUtils.combineStringHash(this.id.hashCode() * 31, 31, this.fileName)) * 31, 31, this.mimeType);
    }

    public String toString() {
        return "InputAttachment(id=" + this.id + ", fileName=" + this.fileName + ", uri=" + this.uri + ", mimeType=" + this.mimeType + ", kind=" + this.kind + ")";
    }
}
