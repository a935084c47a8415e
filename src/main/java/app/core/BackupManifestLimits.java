/*
 * Carries the size limit and skip counts recorded in a backup manifest, and is marked for kotlinx
 * serialization through the static Companion. The flag-driven constructor keeps a passed value
 * only if its bit in seenFlags is set and uses a default otherwise. The three-argument constructor
 * stores the values exactly as given. The no-argument constructor gives a null limit and zero
 * skips.
 */
package app.core;

import com.priviren.app.backup.BackupManifest$Limits$Companion;

import java.util.Objects;

import kotlinx.serialization.Serializable;

@Serializable
public final class BackupManifestLimits {

    public static final BackupManifest$Limits$Companion Companion = new BackupManifest$Limits$Companion();

    /**
     * The only nullable field; null when no value was supplied.
     */
    public final Long maxFileBytes;
    public final long skippedBytes;
    public final int skippedFiles;

    // Bits in seenFlags mark which fields were present; missing ones take their defaults.
    public BackupManifestLimits(int seenFlags, Long maxFileBytes, int skippedFiles, long skippedBytes) {
        // Bit 1 covers maxFileBytes, bit 2 skippedFiles and bit 4 skippedBytes. For example,
        // seenFlags 5 keeps maxFileBytes and skippedBytes but forces skippedFiles to 0, whatever
        // was passed.
        this.maxFileBytes = (seenFlags & 1) == 0 ? null : maxFileBytes;
        if ((seenFlags & 2) == 0) {
            this.skippedFiles = 0;
        } else {
            this.skippedFiles = skippedFiles;
        }
        if ((seenFlags & 4) == 0) {
            this.skippedBytes = 0L;
        } else {
            this.skippedBytes = skippedBytes;
        }
    }

    public BackupManifestLimits() {
        this(null, 0, 0L);
    }

    public BackupManifestLimits(Long maxFileBytes, int skippedFiles, long skippedBytes) {
        this.maxFileBytes = maxFileBytes;
        this.skippedFiles = skippedFiles;
        this.skippedBytes = skippedBytes;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BackupManifestLimits)) return false;
        BackupManifestLimits other = (BackupManifestLimits) obj;
        return AppUtilsKt.objectsEqual(this.maxFileBytes, other.maxFileBytes)
                && this.skippedFiles == other.skippedFiles
                && this.skippedBytes == other.skippedBytes;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Limits(maxFileBytes=");
        sb.append(this.maxFileBytes);
        sb.append(", skippedFiles=");
        sb.append(this.skippedFiles);
        sb.append(", skippedBytes=");
        return FormatUtils.appendAndBuild(this.skippedBytes, ")", sb);
    }

    public int hashCode() {
        // Objects.hashCode maps a null maxFileBytes to 0, so the null-limit case hashes without
        // error.
        int result = Objects.hashCode(this.maxFileBytes);
        result = result * 31
                + Integer.hashCode(this.skippedFiles);
        return result * 31
                + Long.hashCode(this.skippedBytes);
    }
}
