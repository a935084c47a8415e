/*
 * Holds a plan judged valid, together with its list of criteria and an optional hypothesis, and
 * compares by value on all three fields.
 */
package app.core;

import java.util.ArrayList;

public final class ValidPlan {
    public final Plan plan;
    public final ArrayList criteria;
    public final String hypothesis;

    public ValidPlan(final Plan plan, final ArrayList criteria, final String hypothesis) {
        this.plan = plan;
        this.criteria = criteria;
        this.hypothesis = hypothesis;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ValidPlan)) {
            return false;
        }
        final ValidPlan validPlan = (ValidPlan)o;
        return this.plan.equals(validPlan.plan) && this.criteria.equals(validPlan.criteria) && AppUtilsKt2.objectsEqual(this.hypothesis, validPlan.hypothesis);
    }

    @Override
    public final int hashCode() {
        // A null hypothesis contributes 0. The plan's hash times 31 and the criteria list go
        // through FormatUtils.combineHash, and the hypothesis hash is added to that result.
        final String hypothesis = this.hypothesis;
        int n;
        if (hypothesis == null) {
            n = 0;
        }
        else {
            n = hypothesis.hashCode();
        }
        return n + FormatUtils.combineHash(this.criteria, this.plan.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "Valid(plan=" + this.plan + ", criteria=" + this.criteria + ", hypothesis=" + this.hypothesis + ")";
    }
}
