package app.core;

public final class SuspendResumeContinuation extends ContinuationBase {
    public final SuspendOwner2 owner;
    public int label;
    public Object result;

    public SuspendResumeContinuation(SuspendOwner2 suspendOwner2, ContinuationBase continuation) {
        super(continuation);
        this.owner = suspendOwner2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label is set before execute is re-entered with this continuation.
        this.label |= 0x80000000;
        return this.owner.execute(this);
    }
}
