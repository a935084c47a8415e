/*
 * Suspension frame for TeamDispatcher.acquireWriteLease; it keeps only the resume label and
 * result, with no saved locals.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NvSuspendContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final /* synthetic */ TeamDispatcher this$0;

    public NvSuspendContinuation(TeamDispatcher teamAgent, Continuation continuationBase) {
        super(continuationBase);
        this.this$0 = teamAgent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting label's sign bit marks a resumption under the Kotlin coroutine convention,
        // before acquireWriteLease is re-entered with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.acquireWriteLease(null, null, this);
    }
}
