package app.chat;

public final class ContinuationWrapper extends Continuation2 {
    public final SuspendTask owner;
    public Object result;
    public int labelState;

    public ContinuationWrapper(SuspendTask continuationImpl, Continuation continuation) {
        super(continuation);
        this.owner = continuationImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return owner.run(null, this);
    }
}
