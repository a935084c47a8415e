package app.core;

public final class ProgressContinuation extends ContinuationBase {
    public long pauseStart;
    public Object result;
    public int flags;

    public final ProgressSource host;

    public ProgressContinuation(ProgressSource source, ContinuationBase u) {
        super(u);
        this.host = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Stores the result and sets the sign bit of flags before re-entering awaitProgress with
        // this continuation.
        this.flags |= Integer.MIN_VALUE;
        return this.host.awaitProgress(0L, 0L, this);
    }
}
