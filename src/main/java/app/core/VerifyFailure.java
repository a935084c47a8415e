/*
 * Holds the reason a pack failed verification and a detail message as a value: two failures are
 * equal when both the error and the message match, and the hash code and string form use the same
 * two fields.
 */
package app.core;

/** The pack failed verification or could not be installed: why, and a detail message (may be empty). */
public final class VerifyFailure implements VerifyResult {
    public final VerifyError error;
    public final String message;

    public VerifyFailure(VerifyError error, String message) {
        this.error = error;
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VerifyFailure)) {
            return false;
        }
        VerifyFailure o = (VerifyFailure) other;
        // The message may be null here; Objects.equals treats two null messages as equal.
        return this.error == o.error && java.util.Objects.equals(this.message, o.message);
    }

    @Override
    public final int hashCode() {
        return java.util.Objects.hash(this.error, this.message);
    }

    @Override
    public final String toString() {
        return "VerifyFailure(error=" + this.error + ", message=" + this.message + ")";
    }
}
