/*
 * Cancellation exception that carries a job, compares equal by message, job and cause, and records
 * no stack trace.
 */
package app.core;

import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException {
    /**
     * Being transient, the job is left out when the exception is serialized.
     */
    public final transient Channel2 job;

    public JobCancellationException(String message, Throwable cause, Channel2 job) {
        super(message);
        this.job = job;
        if (cause != null) {
            initCause(cause);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other != this) {
            if (other instanceof JobCancellationException) {
                JobCancellationException that = (JobCancellationException) other;
                if (AppUtilsKt2.objectsEqual(that.getMessage(), getMessage()) && AppUtilsKt2.objectsEqual(that.job, this.job) && AppUtilsKt2.objectsEqual(that.getCause(), getCause())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String message = getMessage();
        // Unlike equals, this needs a non-null message and job: the message is checked first, and
        // job.hashCode() throws on a null job.
        AppUtilsKt2.checkNotNullValue(message);
        int result = ((message.hashCode() * 31) + this.job.hashCode()) * 31;
        Throwable cause = getCause();
        return result + (cause != null ? cause.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return super.toString() + "; job=" + this.job;
    }

    @Override
    public final Throwable fillInStackTrace() {
        // Returning this with an empty trace means no stack is captured when the exception is
        // created or refilled.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
