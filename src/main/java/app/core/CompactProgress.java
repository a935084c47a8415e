/*
 * Records one snapshot of call progress: nesting depth, calls issued against a call budget, a
 * timeout in seconds and a start time in milliseconds. Two snapshots are equal only when all five
 * fields match, and the hash folds the same five fields.
 */
package app.core;

public final class CompactProgress {
    public final int callBudget;
    public final int callsIssued;
    public final int depth;
    public final long startedAtMs;
    public final int timeoutSeconds;

    /**
     * Argument order differs from field and toString order: startedAtMs comes last here but first
     * in the printed form.
     */
    public CompactProgress(int depth, int callsIssued, int callBudget, int timeoutSeconds, long startedAtMs) {
        this.startedAtMs = startedAtMs;
        this.depth = depth;
        this.callsIssued = callsIssued;
        this.callBudget = callBudget;
        this.timeoutSeconds = timeoutSeconds;
    }
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompactProgress)) {
            return false;
        }
        CompactProgress callProgress = (CompactProgress)other;
        if (this.startedAtMs != callProgress.startedAtMs) {
            return false;
        }
        if (this.depth != callProgress.depth) {
            return false;
        }
        if (this.callsIssued != callProgress.callsIssued) {
            return false;
        }
        if (this.callBudget != callProgress.callBudget) {
            return false;
        }
        if (this.timeoutSeconds != callProgress.timeoutSeconds) {
            return false;
        }
        return true;
    }
    public final int hashCode() {
        // Folds startedAtMs first and timeoutSeconds last, covering the same fields equals
        // compares, so equal snapshots hash alike.
        return Integer.hashCode(this.timeoutSeconds) + ((HashCodes.mix(this.callBudget, (HashCodes.mix(this.callsIssued, (HashCodes.mix(this.depth, (Long.hashCode(this.startedAtMs) * 31), 31)), 31)), 31)));
    }
    public final String toString() {
        return "CompactProgress(startedAtMs=" + this.startedAtMs + ", depth=" + this.depth + ", callsIssued=" + this.callsIssued
                + ", callBudget=" + this.callBudget + ", timeoutSeconds=" + this.timeoutSeconds + ")";
    }
}
