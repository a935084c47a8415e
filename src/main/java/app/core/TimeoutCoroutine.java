/*
 * Runnable coroutine frame that, when run, cancels its coroutine with a TimeoutFailure. The
 * failure's message states the limit in milliseconds.
 */
package app.core;

public final class TimeoutCoroutine extends ResumableFrame implements Runnable {
    public final long timeoutMillis;

    public TimeoutCoroutine(long timeoutMillis, ContinuationBase uiCont) {
        super(uiCont, uiCont.getContext());
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final String describeTimeout() {
        // Adds the limit to the base description, giving for example "(timeMillis=500)" for a 500
        // ms limit.
        return super.describeTimeout() + "(timeMillis=" + timeoutMillis + ")";
    }

    @Override
    public final void run() {
        AnimationFactory.delayFor(this.continuation);
        StringBuilder builder = new StringBuilder("Timed out waiting for ");
        String message = FormatUtils.appendWithSuffix(this.timeoutMillis, " ms", builder);
        // The failure carries this frame, so the cancellation can be traced back to this timeout.
        cancelWith(new TimeoutFailure(message, this));
    }
}
