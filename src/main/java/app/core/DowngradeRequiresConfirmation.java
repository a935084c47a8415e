/*
 * Value object pairing a from string and a to string with a list of skill ids. Equality, hashing
 * and the text form all use these three fields.
 */
package app.core;

import java.util.ArrayList;

public final class DowngradeRequiresConfirmation {
    public final String from;
    public final String to;
    public final ArrayList<String> skillIds;

    public DowngradeRequiresConfirmation(String from, String to, ArrayList<String> skillIds) {
        this.from = from;
        this.to = to;
        this.skillIds = skillIds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DowngradeRequiresConfirmation)) {
            return false;
        }
        DowngradeRequiresConfirmation downgradeRequiresConfirmation = (DowngradeRequiresConfirmation) obj;
        if (!this.from.equals(downgradeRequiresConfirmation.from)) {
            return false;
        }
        if (!this.to.equals(downgradeRequiresConfirmation.to)) {
            return false;
        }
        // ArrayList.equals compares order too, so two instances with the same ids in a different
        // order are not equal.
        if (!this.skillIds.equals(downgradeRequiresConfirmation.skillIds)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The from hash is multiplied by 31 and passed with to into BackupUtils.combineStringHash,
        // and the skillIds hash is added on top. All three fields are the ones equals compares, so
        // equal objects hash alike.
        int iHashCode = this.from.hashCode();
        return this.skillIds.hashCode() + BackupUtils.combineStringHash(iHashCode * 31, 31, this.to);
    }

    @Override
    public final String toString() {
        // Produces text such as DowngradeRequiresConfirmation(from=a, to=b, skillIds=[x, y]),
        // because the list prints in its own bracketed form.
        StringBuilder sb = new StringBuilder("DowngradeRequiresConfirmation(from=").append(this.from).append(", to=").append(this.to)
                .append(", skillIds=");
        sb.append(this.skillIds);
        sb.append(")");
        return sb.toString();
    }
}
