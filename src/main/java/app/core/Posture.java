/*
 * Value describing a posture: a tabletop flag plus a list of hinges, with equality on both.
 */
package app.core;

import java.util.ArrayList;

public final class Posture {
    public final boolean isTabletop;
    public final ArrayList hinges;

    public Posture(boolean z, ArrayList arrayList) {
        this.isTabletop = z;
        this.hinges = arrayList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Posture)) {
            return false;
        }
        Posture posture = (Posture) obj;
        // ArrayList.equals compares hinges element by element in order, so the same hinges in
        // another order are unequal; hinges must be non-null.
        return this.isTabletop == posture.isTabletop && this.hinges.equals(posture.hinges);
    }

    public final int hashCode() {
        return this.hinges.hashCode() + (Boolean.hashCode(this.isTabletop) * 31);
    }

    /**
     * Puts the joined hinges, separated by ", ", inside brackets after the flag.
     */
    public final String toString() {
        return StringBuilders.finishWithStrings(new StringBuilder("Posture(isTabletop=").append(this.isTabletop).append(", hinges=["),
                CollectionUtils.joinToString(this.hinges, ", ", null, null, null, 62), "])");
    }
}
