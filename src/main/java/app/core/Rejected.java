/*
 * A UI event marker that carries a list of rejection reasons and is compared, hashed and printed
 * by that list alone.
 */
package app.core;

import java.util.List;

public final class Rejected implements UiEventMarker {
    /**
     * Must not be null, since hashCode calls reasons.hashCode(); equals compares the lists by
     * contents.
     */
    public final List reasons;

    public Rejected(List reasons) {
        this.reasons = reasons;
    }

    /** The reasons for the rejection. */
    public List getReasons() {
        return this.reasons;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Rejected)) {
            return false;
        }
        Rejected rejected = (Rejected) other;
        return AppUtilsKt.objectsEqual(this.reasons, rejected.reasons);
    }

    @Override
    public int hashCode() {
        return this.reasons.hashCode();
    }

    @Override
    public String toString() {
        return "Rejected(reasons=" + this.reasons + ")";
    }
}
