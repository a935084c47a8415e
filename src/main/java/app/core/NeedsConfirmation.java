/*
 * A ConfirmationEvent carrying a reason string with value semantics: equality, hashing and the
 * string form all depend only on the reason.
 */
package app.core;

public final class NeedsConfirmation extends ConfirmationEvent {
    public final String reason;

    public NeedsConfirmation(String reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NeedsConfirmation)) return false;
        NeedsConfirmation that = (NeedsConfirmation) other;
        return AppUtilsKt2.objectsEqual(this.reason, that.reason);
    }

    @Override
    public final int hashCode() {
        // Relies on reason being non-null; hashing a null reason throws NullPointerException.
        return reason.hashCode();
    }

    @Override
    public final String toString() {
        return "NeedsConfirmation(reason=" + reason + ")";
    }
}
