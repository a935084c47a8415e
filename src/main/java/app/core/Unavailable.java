/*
 * A value type for an unavailable state that carries a reason string. Equality, hash and text form
 * all derive only from that reason.
 */
package app.core;

public final class Unavailable extends Availability {
    public final String reason;

    public Unavailable(String str) {
        // The reason is checked for null here, which the hashCode below relies on.
        AppUtilsKt2.checkParameterNotNull(str, "reason");
        this.reason = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another Unavailable with an equal reason matches, so other Availability subclasses
        // are never equal to this one.
        return (obj instanceof Unavailable) && AppUtilsKt2.objectsEqual(this.reason, ((Unavailable) obj).reason);
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        // For example, reason "offline" gives "Unavailable(reason=offline)".
        return StringBuilders.appendAndToString(new StringBuilder("Unavailable(reason="), this.reason, ")");
    }
}
