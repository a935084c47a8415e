/*
 * Mutable tally of a transfer's outcome: files written, bytes, and counts of missing, skipped, not
 * downloaded and rejected entries. Equality and hashing use all six counters.
 */
package app.core;

public final class TransferResult {
    public int written;
    public long bytes;
    public int missingBlobs;
    public int sizeSkippedInPackage;
    public int notDownloadedInPackage;
    public int rejectedPaths;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TransferResult)) return false;
        final TransferResult o = (TransferResult) obj;
        // Two results are equal only when every counter matches, compared as plain ints and longs.
        if (this.written != o.written) return false;
        if (this.bytes != o.bytes) return false;
        if (this.missingBlobs != o.missingBlobs) return false;
        if (this.sizeSkippedInPackage != o.sizeSkippedInPackage) return false;
        if (this.notDownloadedInPackage != o.notDownloadedInPackage) return false;
        return this.rejectedPaths == o.rejectedPaths;
    }

    @Override
    public final int hashCode() {
        // Folds the same six fields that equals compares, with multiplier 31. Changing a counter
        // after the object is stored as a hash key changes its hash.
        return Integer.hashCode(this.rejectedPaths) + (Strings.combineIntHash(this.notDownloadedInPackage, Strings.combineIntHash(this.sizeSkippedInPackage, Strings.combineIntHash(this.missingBlobs, FormatUtils.combineLongHash(Integer.hashCode(this.written) * 31, 31, this.bytes), 31), 31), 31));
    }

    @Override
    public final String toString() {
        // Labels the output "Result", not the class name.
        return "Result(written=" + this.written + ", bytes=" + this.bytes + ", missingBlobs=" + this.missingBlobs + ", sizeSkippedInPackage=" + this.sizeSkippedInPackage + ", notDownloadedInPackage=" + this.notDownloadedInPackage + ", rejectedPaths=" + this.rejectedPaths + ")";
    }
}
