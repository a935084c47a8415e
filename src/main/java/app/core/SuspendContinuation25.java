/*
 * Holds the suspended state of FetchOwner.fetch. When resumed, it stores the result, sets the top
 * bit of label and calls fetch again with null and this continuation.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation25 extends ContinuationImpl {
    public int label;
    public final FetchOwner owner;
    public Object result;

    public SuspendContinuation25(FetchOwner fetchOwner, Continuation continuationBase) {
        super(continuationBase);
        this.owner = fetchOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The first argument is null because the call picks up from the saved label and result.
        return this.owner.fetch(null, this);
    }
}
