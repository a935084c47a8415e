/*
 * Continuation for FetchSource.fetch that saves the resume value and re-enters fetch with itself.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation3 extends ContinuationImpl {
    public final FetchSource owner;
    public Object result;
    public int label;

    public FetchContinuation3(FetchSource fetchSource, Continuation continuationBase) {
        super(continuationBase);
        this.owner = fetchSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters fetch with 0L as the first argument, not the value passed on the first call.
        return this.owner.fetch(0L, this);
    }
}
