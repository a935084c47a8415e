/*
 * Immutable value holding the Throwable that closed a result. Two instances are equal when their
 * causes match through AppUtilsKt2.objectsEqual, and a null cause hashes to 0.
 */
package app.core;

public final class ClosedState implements ResultState {
    public final Throwable cause;

    public ClosedState(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ClosedState) {
            return AppUtilsKt2.objectsEqual(this.cause, ((ClosedState) other).cause);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Throwable cause = this.cause;
        if (cause != null) {
            return cause.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        return "Closed(" + this.cause + ")";
    }
}
