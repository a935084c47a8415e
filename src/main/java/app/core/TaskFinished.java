/*
 * Value type for a finished task: a required status and an optional reason, equal when both match,
 * with a hash and text form built from both.
 */
package app.core;

public final class TaskFinished implements ContextCompactedValue {
    public final String status;
    public final String reason;

    public TaskFinished(String status, String reason) {
        // A null status is rejected here, which lets hashCode call status.hashCode() without a
        // check.
        NullChecks.checkNotNullParameter(status, "status");
        this.status = status;
        this.reason = reason;
    }

    public final String getStatus() {
        return status;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TaskFinished)) {
            return false;
        }
        TaskFinished other = (TaskFinished) o;
        if (!NullChecks.areEqual(status, other.status)) {
            return false;
        }
        if (!NullChecks.areEqual(reason, other.reason)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null reason adds 0: status "a" (hash 97) with no reason hashes to 97 * 31 = 3007.
        int result = status.hashCode() * 31;
        String reason = this.reason;
        return result + (reason == null ? 0 : reason.hashCode());
    }

    @Override
    public final String toString() {
        return StringBuilders.appendClosing(new StringBuilder("TaskFinished(status=").append(status).append(", reason="),
                reason, ")");
    }
}
