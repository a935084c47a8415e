/*
 * Immutable value holding a list of plans, a list of upcoming entries and a paymentConfigured
 * flag. Equality, hashing and the debug string cover all three.
 */
package app.core;

import java.util.List;

public final class PlansPage {
    public final boolean paymentConfigured;
    public final List plans;
    public final List upcoming;

    public PlansPage(List plans, List upcoming, boolean paymentConfigured) {
        this.plans = plans;
        this.upcoming = upcoming;
        this.paymentConfigured = paymentConfigured;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlansPage)) {
            return false;
        }
        PlansPage plansPage = (PlansPage) obj;
        // Both lists are dereferenced here and in hashCode, so they must be non-null. List
        // equality compares elements one by one, in order.
        if (!this.plans.equals(plansPage.plans)) {
            return false;
        }
        return this.upcoming.equals(plansPage.upcoming) && this.paymentConfigured == plansPage.paymentConfigured;
    }

    @Override
    public final int hashCode() {
        // The plans hash times 31 is mixed with upcoming by BackupUtils.mixHash, and then the
        // flag's hash (1231 for true, 1237 for false) is added.
        return Boolean.hashCode(this.paymentConfigured) + BackupUtils.mixHash(this.plans.hashCode() * 31, 31, this.upcoming);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PlansPage(plans=");
        sb.append(this.plans);
        sb.append(", upcoming=");
        sb.append(this.upcoming);
        sb.append(", paymentConfigured=");
        return FormatUtils.appendAndClose(sb, this.paymentConfigured, ")");
    }
}
