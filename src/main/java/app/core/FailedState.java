/*
 * Value wrapping the Throwable of a failed result. It is compared and hashed by that cause alone.
 */
package app.core;

public final class FailedState {
    public final Throwable cause;

    public FailedState(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final boolean equals(Object other) {
        // An identity match returns true before any cast or comparison is done.
        if (this == other) return true;
        if (!(other instanceof FailedState)) return false;
        FailedState failedState = (FailedState) other;
        if (!AppUtilsKt2.objectsEqual(this.cause, failedState.cause)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses only cause, as equals does, so equal instances hash alike.
        return this.cause.hashCode();
    }

    @Override
    public final String toString() {
        return "Failed(throwable=" + this.cause + ")";
    }
}
