/*
 * Stateless plan outcome: every PlanRejected equals every other, all share one constant hash, and
 * toString always names the same reason.
 */
package app.core;

public final class PlanRejected implements PlanOutcome {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlanRejected)) {
            return false;
        }
        ((PlanRejected) other).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        return 941253603;
    }

    @Override
    public final String toString() {
        return "PlanRejected(reason=ASSUMPTION_INVALID)";
    }
}
