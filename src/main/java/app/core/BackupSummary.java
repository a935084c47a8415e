/*
 * Reports the outcome of one backup run: the package file, its identifier, total size,
 * per-category data, skip counts with the skipped paths, and elapsed time. Only categories is
 * passed through checkParameterNotNull, and the other fields are stored as passed. equals,
 * hashCode and toString each cover all eight fields in the same order, so two summaries are equal
 * only when every field matches.
 */
package app.core;

import java.io.File;
import java.util.List;
import java.util.Map;

public final class BackupSummary {

    public final File packageFile;
    public final String backupId;
    public final long totalBytes;
    /**
     * Raw Map with no type arguments; the caller decides what its keys and values hold.
     */
    public final Map categories;
    public final int skippedFiles;
    public final long skippedBytes;
    /**
     * Declared as List<SkippedPath> while the constructor takes a raw List, so the element type is
     * not checked when the value is stored.
     */
    public final List<SkippedPath> skippedPaths;
    public final long durationMillis;

    public BackupSummary(File packageFile, String backupId, long totalBytes, Map categories, int skippedFiles,
            long skippedBytes, List skippedPaths, long durationMillis) {
        AppUtilsKt.checkParameterNotNull(categories, "categories");
        this.packageFile = packageFile;
        this.backupId = backupId;
        this.totalBytes = totalBytes;
        this.categories = categories;
        this.skippedFiles = skippedFiles;
        this.skippedBytes = skippedBytes;
        this.skippedPaths = skippedPaths;
        this.durationMillis = durationMillis;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BackupSummary)) return false;
        BackupSummary other = (BackupSummary) obj;
        // The three long fields and skippedFiles are compared with ==, and the object fields go
        // through objectsEqual.
        return AppUtilsKt.objectsEqual(this.packageFile, other.packageFile)
                && AppUtilsKt.objectsEqual(this.backupId, other.backupId)
                && this.totalBytes == other.totalBytes
                && AppUtilsKt.objectsEqual(this.categories, other.categories)
                && this.skippedFiles == other.skippedFiles
                && this.skippedBytes == other.skippedBytes
                && AppUtilsKt.objectsEqual(this.skippedPaths, other.skippedPaths)
                && this.durationMillis == other.durationMillis;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Summary(packageFile=");
        sb.append(this.packageFile);
        sb.append(", backupId=");
        sb.append(this.backupId);
        sb.append(", totalBytes=");
        sb.append(this.totalBytes);
        sb.append(", categories=");
        sb.append(this.categories);
        sb.append(", skippedFiles=");
        sb.append(this.skippedFiles);
        sb.append(", skippedBytes=");
        sb.append(this.skippedBytes);
        sb.append(", skippedPaths=");
        sb.append(this.skippedPaths);
        sb.append(", durationMillis=");
        return FormatUtils.appendAndBuild(this.durationMillis, ")", sb);
    }

    public int hashCode() {
        int result = this.packageFile.hashCode();
        result = result * 31
                + this.backupId.hashCode();
        result = result * 31
                + Long.hashCode(this.totalBytes);
        result = result * 31
                + this.categories.hashCode();
        // skippedFiles is added as its own value, which is the same as Integer.hashCode for an
        // int.
        result = result * 31
                + this.skippedFiles;
        result = result * 31
                + Long.hashCode(this.skippedBytes);
        result = result * 31
                + this.skippedPaths.hashCode();
        return result * 31
                + Long.hashCode(this.durationMillis);
    }
}
