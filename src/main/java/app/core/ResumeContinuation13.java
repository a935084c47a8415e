/*
 * Suspension frame for FetchOwner.resume: when the awaited call completes, it stores the result
 * and re-enters resume with itself.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation13 extends ContinuationImpl {
    public Object result;

    public int stateBits;

    public final FetchOwner owner;

    public ResumeContinuation13(FetchOwner fetchOwner, Continuation continuation) {
        super(continuation);
        this.owner = fetchOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        FetchOwner fetchOwner = this.owner;
        this.result = obj;
        // Setting the sign bit marks the label as a resumption, so resume continues from the saved
        // state instead of starting over.
        this.stateBits |= Integer.MIN_VALUE;
        return fetchOwner.resume(null, this);
    }
}
