/*
 * Records a scheduled automatic retry as an attempt number and a delay in seconds, with value
 * equality over both.
 */
package app.core;

public final class AutoRetryScheduled implements ContextCompactedValue {

    public final int attempt;
    public final int delaySec;

    public AutoRetryScheduled(int attempt, int delaySec) {
        this.attempt = attempt;
        this.delaySec = delaySec;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AutoRetryScheduled)) {
            return false;
        }
        AutoRetryScheduled that = (AutoRetryScheduled) other;
        if (this.attempt != that.attempt) {
            return false;
        }
        return this.delaySec == that.delaySec;
    }

    @Override
    public final int hashCode() {
        // Equals 31 * attempt + delaySec, so attempt 2 with delay 5 hashes to 67.
        return Integer.hashCode(delaySec) + (Integer.hashCode(attempt) * 31);
    }

    @Override
    public final String toString() {
      StringBuilder sb = new StringBuilder("AutoRetryScheduled(attempt=").append(attempt).append(", delaySec=");
      // The delaySec value and the closing parenthesis are left to ComposerUtils.finishWithSize to
      // append.
      return ComposerUtils.finishWithSize(sb, delaySec, ")");
    }
}
