package app.core;

import com.priviren.app.backup.BackupHistory$SkippedEntry$Companion;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * A file a backup run listed but did not store, with its size, as kept in the backup history.
 */
@Serializable
public final class SkippedEntry {
    public static final BackupHistory$SkippedEntry$Companion Companion = new BackupHistory$SkippedEntry$Companion();
    public final String path;
    public final long size;

    public SkippedEntry(long size, String path) {
        AppUtilsKt2.checkParameterNotNull(path, "path");
        this.path = path;
        this.size = size;
    }

    /** Decoding constructor: bits 0 and 1 of seen mark path and size, both required. */
    public SkippedEntry(int seen, String path, long size) {
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, SkippedEntrySerializer.INSTANCE.getDescriptor());
        }
        this.path = path;
        this.size = size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SkippedEntry)) {
            return false;
        }
        SkippedEntry other = (SkippedEntry) obj;
        return AppUtilsKt2.objectsEqual(this.path, other.path) && this.size == other.size;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.size) + (this.path.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SkippedEntry(path=" + this.path + ", size=" + this.size + ")";
    }
}
