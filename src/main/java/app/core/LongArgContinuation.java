package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for OverscrollFlingState.fling. L$0 keeps the receiver across suspension.
 */
public final class LongArgContinuation extends ContinuationImpl {
    public OverscrollFlingState L$0;
    public Object result;
    public int label;
    public final OverscrollFlingState this$0;

    public LongArgContinuation(OverscrollFlingState overscrollFlingState, Continuation continuationBase) {
        super(continuationBase);
        this.this$0 = overscrollFlingState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fling(0L, null, this);
    }
}
