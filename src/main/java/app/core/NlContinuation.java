package app.core;

public final class NlContinuation extends ContinuationBase {
    public ResourceFontKey machine;
    public Object result;
    public int state;
    public final ResourceFontLoader owner;

    public NlContinuation(ResourceFontLoader owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Same pattern: stores the result, sets the top bit of state, and calls back into
        // owner.load with this continuation.
        this.state |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
