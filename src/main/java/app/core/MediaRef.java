/*
 * Immutable value with an id, a relative path, a MIME type and an optional original file name,
 * marked @Serializable for kotlinx.serialization. The constructor taking a presence mask is the
 * deserialization path and enforces which properties must be present. The plain constructor builds
 * values in code. equals, hashCode and toString cover all four fields, treating a null
 * originalFileName as an ordinary value.
 */
package app.core;

import com.priviren.app.data.model.MediaRef$Companion;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Reference to a stored media file.
 */
@Serializable
public final class MediaRef {
    public static final MediaRef$Companion Companion = new MediaRef$Companion();
    public final String id;
    public final String relativePath;
    public final String mimeType;
    public final String originalFileName;

    /** Deserialization constructor; {@code seen} marks which properties were present. */
    public MediaRef(int seen, String id, String relativePath, String mimeType, String originalFileName) {
        // id, relativePath and mimeType are required
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, StoredFileSerializer.INSTANCE.getDescriptor());
        }
        this.id = id;
        this.relativePath = relativePath;
        this.mimeType = mimeType;
        // Bit 8 marks originalFileName; when it is absent the field is null even if a value was
        // passed. Example: seen 7 leaves it null and seen 15 keeps it. Seen 13 lacks bit 2 for
        // relativePath, so 13 & 7 = 5 fails the check above.
        if ((seen & 8) == 0) {
            this.originalFileName = null;
        } else {
            this.originalFileName = originalFileName;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaRef)) {
            return false;
        }
        MediaRef that = (MediaRef) other;
        String otherId = that.id;
        if (!Checks.areEqual(this.id, otherId)) {
            return false;
        }
        if (!Checks.areEqual(relativePath, that.relativePath)) {
            return false;
        }
        if (!Checks.areEqual(mimeType, that.mimeType)) {
            return false;
        }
        if (!Checks.areEqual(originalFileName, that.originalFileName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Chains id, relativePath and mimeType with factor 31 through SharedHelpers.hashString,
        // then adds the originalFileName hash, or 0 when it is null. This matches the four fields
        // that equals compares.
        int partial = SharedHelpers.hashString(SharedHelpers.hashString(id.hashCode() * 31, 31, relativePath), 31, mimeType);
        String fileName = this.originalFileName;
        return partial + (fileName == null ? 0 : fileName.hashCode());
    }

    @Override
    public final String toString() {
        return StringHelpers.appendAndBuild(new StringBuilder("MediaRef(id=").append(id).append(", relativePath=").append(relativePath)
                .append(", mimeType=").append(mimeType).append(", originalFileName="), originalFileName, ")");
    }

    /**
     * Constructor for code: it takes no presence mask, allows a null originalFileName, and passes
     * relativePath and mimeType to Checks.checkParameter before assigning them.
     */
    public MediaRef(String id, String relativePath, String mimeType, String originalFileName) {
        Checks.checkParameter(relativePath, "relativePath");
        Checks.checkParameter(mimeType, "mimeType");
        this.id = id;
        this.relativePath = relativePath;
        this.mimeType = mimeType;
        this.originalFileName = originalFileName;
    }
}
