/*
 * Immutable result of an import: a status string, counts of imported, skipped and failed items,
 * and a long cutoff. Two outcomes are equal when all five fields match, and hashCode and toString
 * cover the same five fields.
 */
package app.core;

public final class ImportOutcome {
    public final long cutoff;
    public final int failed;
    public final int imported;
    public final int skipped;
    public final String status;

    public ImportOutcome(String status, int imported, int skipped, int failed, long cutoff) {
        this.status = status;
        this.imported = imported;
        this.skipped = skipped;
        this.failed = failed;
        this.cutoff = cutoff;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImportOutcome)) {
            return false;
        }
        ImportOutcome importOutcome = (ImportOutcome) obj;
        return AppUtilsKt2.objectsEqual(this.status, importOutcome.status) && this.imported == importOutcome.imported && this.skipped == importOutcome.skipped && this.failed == importOutcome.failed && this.cutoff == importOutcome.cutoff;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // status.hashCode() is called directly, so status must be non-null for hashing. The fields
        // are folded in the order status, imported, skipped, failed, and Long.hashCode(cutoff) is
        // added last.
        return Long.hashCode(this.cutoff) + HashCodes.combineIntHash(this.failed, HashCodes.combineIntHash(this.skipped, HashCodes.combineIntHash(this.imported, this.status.hashCode() * 31, 31), 31), 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = new StringBuilder("Outcome(status=").append(this.status).append(", imported=").append(this.imported)
                .append(", skipped=").append(this.skipped).append(", failed=").append(this.failed).append(", cutoff=");
        // The builder ends with "cutoff=" here, and the helper receives the cutoff value and the
        // closing parenthesis.
        return StringBuilders.appendAndBuild(this.cutoff, ")", builder);
    }
}
