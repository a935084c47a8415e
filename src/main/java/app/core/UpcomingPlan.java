/*
 * Value record holding a plan id and a name. `equals` compares both strings, `hashCode` combines
 * them, and `toString` prints "UpcomingPlan(planId=…, name=…)".
 */
package app.core;

public final class UpcomingPlan {
    public final String name;
    public final String planId;

    public UpcomingPlan(String str, String str2) {
        this.planId = str;
        this.name = str2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpcomingPlan)) {
            return false;
        }
        UpcomingPlan upcomingPlan = (UpcomingPlan) obj;
        return AppUtilsKt2.objectsEqual(this.planId, upcomingPlan.planId) && AppUtilsKt2.objectsEqual(this.name, upcomingPlan.name);
    }

    public final int hashCode() {
        // Computed as planId hash × 31 + name hash. Example: hashes 2 and 5 give 67.
        return this.name.hashCode() + (this.planId.hashCode() * 31);
    }

    public final String toString() {
        return StringBuilders.appendFields(new StringBuilder("UpcomingPlan(planId=").append(this.planId).append(", name="), this.name, ")");
    }
}
