/*
 * Immutable value holding per-action totals: an action name, how many times it ran, how many of
 * those runs failed, and an optional average duration in milliseconds. Equality, hashing and
 * toString cover all four fields.
 */
package app.core;
import kotlin.jvm.internal.Intrinsics;

public final class ActionStat {
    public final String action;
    public final int count;
    public final int failures;
    /**
     * Nullable. A null average equals only another null and adds 0 to the hash.
     */
    public final Long avgDurationMs;

    public ActionStat(String action, int count, int failures, Long avgDurationMs) {
        // Rejects a null action name before any field is set, which lets hashCode call
        // action.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(action, "action");
        this.action = action;
        this.count = count;
        this.failures = failures;
        this.avgDurationMs = avgDurationMs;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ActionStat)) return false;
        ActionStat that = (ActionStat) other;
        return Intrinsics.areEqual(this.action, that.action)
                && this.count == that.count
                && this.failures == that.failures
                && Intrinsics.areEqual(this.avgDurationMs, that.avgDurationMs);
    }

    public int hashCode() {
        // Folds the fields in declaration order with the multiplier 31, so objects that are equal
        // under equals get equal hashes.
        int hash = this.action.hashCode();
        hash = (hash * 31) + Integer.hashCode(this.count);
        hash = (hash * 31) + Integer.hashCode(this.failures);
        if (this.avgDurationMs == null) {
            return (hash * 31) + 0;
        }
        return (hash * 31) + this.avgDurationMs.hashCode();
    }

    public String toString() {
        return "ActionStat(action=" + this.action + ", count=" + this.count + ", failures=" + this.failures + ", avgDurationMs=" + this.avgDurationMs + ")";
    }
}
