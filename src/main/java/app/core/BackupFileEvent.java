package app.core;

import java.io.File;
import java.util.Objects;

/**
 * The package an export run left on the device (its file, its size and how many files it left
 * out), kept by BackupViewModel.exportedFile for the screen to save or share.
 */
public final class BackupFileEvent {
    public final File file;
    public final long totalBytes;
    public final int skippedFiles;

    public BackupFileEvent(File file, long totalBytes, int skippedFiles) {
        this.file = file;
        this.totalBytes = totalBytes;
        this.skippedFiles = skippedFiles;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BackupFileEvent)) return false;
        BackupFileEvent other = (BackupFileEvent) obj;
        return totalBytes == other.totalBytes && skippedFiles == other.skippedFiles && Objects.equals(file, other.file);
    }

    @Override
    public int hashCode() {
        return Objects.hash(file, totalBytes, skippedFiles);
    }

    @Override
    public String toString() {
        return "BackupFileEvent(file=" + file + ", totalBytes=" + totalBytes + ", skippedFiles=" + skippedFiles + ")";
    }
}
