/*
 * Value wrapper around a single StopReason. Its equality, hash and string form are all taken from
 * that field.
 */
package app.core;

public final class Finished implements ContextCompactedValue {
    public final StopReason stopReason;

    /**
     * The constructor accepts null, but hashCode dereferences stopReason, so a Finished built with
     * null throws NullPointerException from hashCode.
     */
    public Finished(StopReason stopReason) {
        this.stopReason = stopReason;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Finished)) {
            return false;
        }
        if (!StringUtils2.objectsEqual(this.stopReason, ((Finished) other).stopReason)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.stopReason.hashCode();
    }

    @Override
    public final String toString() {
        return "Finished(stopReason=" + this.stopReason + ")";
    }
}
