/*
 * Failure result carrying one message; two instances are equal exactly when their messages are
 * equal.
 */
package app.core;

public final class FailureResult3 extends ResultBase {
    public final String message;

    public FailureResult3(String str) {
        this.message = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailureResult3)) {
            return false;
        }
        return AppUtilsKt2.objectsEqual(this.message, ((FailureResult3) obj).message);
    }

    @Override
    public final int hashCode() {
        // Hashes only the message, so failures with equal text share a hash; a null message cannot
        // be hashed.
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(message=" + this.message + ")";
    }
}
