/*
 * Immutable result of a run, giving the bytes written, the files skipped, the destinations and
 * whether the local copy was removed, with value equality, hashing and a readable toString over
 * those four fields.
 */
package app.core;

import java.util.List;

public final class RunResult {
    public final long totalBytes;

    public final int skippedFiles;

    public final List destinations;

    public final boolean localCopyRemoved;

    public RunResult(long totalBytes, int skippedFiles, List destinations, boolean localCopyRemoved) {
        AppUtilsKt2.checkParameterNotNull(destinations, "destinations");
        this.totalBytes = totalBytes;
        this.skippedFiles = skippedFiles;
        this.destinations = destinations;
        this.localCopyRemoved = localCopyRemoved;
    }

    /**
     * The same instance is equal at once, and anything that is not a RunResult, null included, is
     * unequal; otherwise the four fields are compared in order, stopping at the first difference.
     */
    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof RunResult)) {
                return false;
            }

            RunResult other = (RunResult)object;
            if (this.totalBytes != other.totalBytes) {
                return false;
            }

            if (this.skippedFiles != other.skippedFiles) {
                return false;
            }

            if (!AppUtilsKt2.objectsEqual(this.destinations, other.destinations)) {
                return false;
            }

            return this.localCopyRemoved == other.localCopyRemoved;
        }

        return true;
    }

    /**
     * Starts from Long.hashCode(totalBytes) times 31, folds in skippedFiles and destinations
     * through the helpers, then adds Boolean.hashCode(localCopyRemoved), which is 1231 for true
     * and 1237 for false.
     */
    public final int hashCode() {
        int hash = Long.hashCode(this.totalBytes) * 31;
        int combined = FormatUtils.combineHash(Strings.combineIntHash(this.skippedFiles, hash, 31), 31, this.destinations);
        return Boolean.hashCode(this.localCopyRemoved) + combined;
    }

    /**
     * Produces, for example, RunResult(totalBytes=2048, skippedFiles=1, destinations=[...],
     * localCopyRemoved=true), with the list printed by its own toString.
     */
    public final String toString() {
        long totalBytes = this.totalBytes;
        int skippedFiles = this.skippedFiles;
        List destinations = this.destinations;
        boolean localCopyRemoved = this.localCopyRemoved;
        StringBuilder builder = new StringBuilder("RunResult(totalBytes=");
        builder.append(totalBytes);
        builder.append(", skippedFiles=");
        builder.append(skippedFiles);
        builder.append(", destinations=");
        builder.append(destinations);
        builder.append(", localCopyRemoved=");
        builder.append(localCopyRemoved);
        builder.append(")");
        return builder.toString();
    }
}
