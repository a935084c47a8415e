/*
 * Value type for a failed UI state. It holds a message that must not be null, and its equality and
 * hash depend on the message alone.
 */
package app.core;

/**
 * Failure state carrying a message.
 */
public final class FailedState6 implements UiState {
    public final String message;

    public FailedState6(String message) {
        // Rejecting null here is what lets hashCode call message.hashCode without a null guard.
        StringUtils2.checkParameterNotNull(message, "message");
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FailedState6)) {
            return false;
        }
        if (!StringUtils2.objectsEqual(this.message, ((FailedState6) other).message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilders.finish(new StringBuilder("Failed(message="), this.message, ")");
    }
}
