/*
 * Immutable progress value holding done and failed counts; two values are equal only when both
 * counts match.
 */
package app.core;

public final class Idle implements ProgressState {
    public final int done;
    public final int failed;

    public Idle(int i, int i2) {
        this.done = i;
        this.failed = i2;
    }

    @Override
    public final int failedCount() {
        return this.failed;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Idle)) {
            return false;
        }
        Idle idle = (Idle) obj;
        return this.done == idle.done && this.failed == idle.failed;
    }

    /**
     * Computed as 31 * done + failed, so Idle(2, 1) hashes to 63.
     */
    public final int hashCode() {
        return Integer.hashCode(this.failed) + (Integer.hashCode(this.done) * 31);
    }

    public final String toString() {
        return ComposerUtils.finishWithInt(new StringBuilder("Idle(done=").append(this.done).append(", failed="), this.failed, ")");
    }
}
