package app;

/**
 * Whether a task counts as done (SnapshotBuilder.evaluatePlanCompletion) and, when it does not, the
 * first blocker found, as text.
 */
public final class PlanSnapshot {
    public final boolean done;
    public final String reason;

    public PlanSnapshot(boolean done, String reason) {
        this.done = done;
        this.reason = reason;
    }

    @Override
    public final String toString() {
        return "PlanSnapshot(done=" + this.done + ", reason=" + this.reason + ")";
    }
}
