/*
 * Immutable result of a commit attempt: a success flag plus an optional version id and reason,
 * compared, hashed and printed by all three fields.
 */
package app.core;

public final class CommitOutcome {
    public final boolean committed;
    public final String versionId;
    public final String reason;

    // Mask bit 2 drops versionId, bit 4 drops reason.
    public CommitOutcome(int defaultsMask, String versionId, String reason, boolean committed) {
        // Example: mask 6 sets both bits, so versionId and reason are stored as null whatever was
        // passed, while mask 0 keeps both arguments.
        String resolvedVersionId = (defaultsMask & 2) != 0 ? null : versionId;
        String resolvedReason = (defaultsMask & 4) != 0 ? null : reason;
        this.committed = committed;
        this.versionId = resolvedVersionId;
        this.reason = resolvedReason;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CommitOutcome)) {
            return false;
        }
        CommitOutcome commitOutcome = (CommitOutcome) other;
        return this.committed == commitOutcome.committed && RuntimeChecks.areEqual(this.versionId, commitOutcome.versionId) && RuntimeChecks.areEqual(this.reason, commitOutcome.reason);
    }

    @Override
    public final int hashCode() {
        // Combines the three fields with the usual 31 multiplier and uses 0 for a null string, so
        // objects that are equal under equals also hash the same.
        return (((Boolean.hashCode(this.committed) * 31) + (this.versionId == null ? 0 : this.versionId.hashCode())) * 31) + (this.reason != null ? this.reason.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return StringBuilders.appendField(new StringBuilder("Outcome(committed=").append(this.committed).append(", versionId=").append(this.versionId)
                .append(", reason="), this.reason, ")");
    }
}
