/*
 * Holds one progress report for a backup extraction. It compares and hashes by bytes, file count
 * and current file name, so two reports with the same three values are equal.
 */
package app.core;

/**
 * Progress of extracting a picked backup: bytes and files written so far and the name of the last
 * file.
 */
public final class ExtractionProgress {
    public final long bytes;
    public final int files;
    public final String currentFile;

    public ExtractionProgress(long bytes, int files, String currentFile) {
        this.bytes = bytes;
        this.files = files;
        this.currentFile = currentFile;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExtractionProgress)) {
            return false;
        }
        ExtractionProgress progress = (ExtractionProgress) other;
        // The two counters are compared as primitives, and currentFile, which can be null, goes
        // through objectsEqual.
        return this.bytes == progress.bytes && this.files == progress.files && AppUtilsKt2.objectsEqual(this.currentFile, progress.currentFile);
    }

    @Override
    public final int hashCode() {
        // A null currentFile contributes 0. For example, bytes 0, files 2 and a null name give
        // (0*31+2)*31+0 = 62.
        return (Long.hashCode(this.bytes) * 31 + this.files) * 31 + (this.currentFile == null ? 0 : this.currentFile.hashCode());
    }

    @Override
    public final String toString() {
        return "ExtractionProgress(bytes=" + this.bytes + ", files=" + this.files + ", currentFile=" + this.currentFile + ")";
    }
}
