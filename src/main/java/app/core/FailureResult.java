/*
 * Failure variant of RechargeConfigResult holding a non-null message; equality, hashing and the
 * Failed(message=...) text all depend on the message alone.
 */
package app.core;

public final class FailureResult implements RechargeConfigResult {
    public final String message;

    public FailureResult(String message) {
        // Rejects a null message up front, so hashCode can call message.hashCode() with no null
        // check.
        AppUtilsKt2.checkParameterNotNull(message, "message");
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof FailureResult) {
            if (!AppUtilsKt2.objectsEqual(this.message, ((FailureResult) obj).message)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilders.appendAll(new StringBuilder("Failed(message="), this.message, ")");
    }
}
