package app.core;

public final class SuspendContinuation28 extends ContinuationBase {
    public Object result;

    public final BufferedStream stream;
    public int label;

    public SuspendContinuation28(BufferedStream stream, ContinuationBase continuation) {
        super(continuation);
        this.stream = stream;
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters drainPending with this continuation, which now carries the stored result and
        // the flagged label.
        return BufferedStream.drainPending(this.stream, this);
    }
}
