/*
 * Serializable index record for one stored blob. Its sha256, size and path are required, and
 * sessionId and mime are optional. The seenMask constructor rebuilds an entry from decoded fields
 * and rejects input lacking a required field. The other constructor builds an entry directly from
 * values.
 */
package app.core;

import com.priviren.app.backup.BackupBlobIndexEntry$Companion;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class BackupBlobIndexEntry {
    public static final BackupBlobIndexEntry$Companion Companion = new BackupBlobIndexEntry$Companion();
    public final String mime;
    public final String path;
    public final String sessionId;
    public final String sha256;
    public final long size;

    // Deserialization constructor; seenMask marks which fields were present.
    public BackupBlobIndexEntry(int seenMask, String sha256, long size, String path, String sessionId, String mime) {
        // Mask 7 covers bits 1, 2 and 4, which stand for sha256, size and path. Example: seenMask
        // 13 gives 13 & 7 = 5, so the missing size leads to throwMissingFieldException with
        // FileEntrySerializer's descriptor.
        if (7 != (seenMask & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 7, FileEntrySerializer.INSTANCE.getDescriptor());
        }
        this.sha256 = sha256;
        this.size = size;
        this.path = path;
        // An optional field becomes null when its bit is absent (8 for sessionId, 16 for mime),
        // whatever the argument holds.
        if ((seenMask & 8) == 0) {
            this.sessionId = null;
        } else {
            this.sessionId = sessionId;
        }
        if ((seenMask & 16) == 0) {
            this.mime = null;
        } else {
            this.mime = mime;
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BackupBlobIndexEntry)) {
            return false;
        }
        BackupBlobIndexEntry backupBlobIndexEntry = (BackupBlobIndexEntry) other;
        return AppUtilsKt2.objectsEqual(this.sha256, backupBlobIndexEntry.sha256) && this.size == backupBlobIndexEntry.size && AppUtilsKt2.objectsEqual(this.path, backupBlobIndexEntry.path) && AppUtilsKt2.objectsEqual(this.sessionId, backupBlobIndexEntry.sessionId) && AppUtilsKt2.objectsEqual(this.mime, backupBlobIndexEntry.mime);
    }

    public int hashCode() {
        // sha256 and path are dereferenced directly; sessionId and mime contribute 0 when null.
        int hashCode = BackupUtils.mixString(FormatUtils.mixLong(this.sha256.hashCode() * 31, 31, this.size), 31, this.path);
        String sessionId = this.sessionId;
        int hashCode2 = (hashCode + (sessionId == null ? 0 : sessionId.hashCode())) * 31;
        String mime = this.mime;
        return hashCode2 + (mime != null ? mime.hashCode() : 0);
    }

    public String toString() {
        return StringBuilders.finish(new StringBuilder("BackupBlobIndexEntry(sha256=").append(this.sha256).append(", size=").append(this.size).append(", path=").append(this.path).append(", sessionId=").append(this.sessionId).append(", mime="), this.mime, ")");
    }

    /**
     * Takes size last, unlike the field order; only path is checked for null here.
     */
    public BackupBlobIndexEntry(String sha256, String path, String sessionId, String mime, long size) {
        AppUtilsKt2.checkParameterNotNull(path, "path");
        this.sha256 = sha256;
        this.size = size;
        this.path = path;
        this.sessionId = sessionId;
        this.mime = mime;
    }
}
