/*
 * Continuation frame for a suspending call on DelegatingCall: on resumption it stores the result
 * and calls back into the owner.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendContinuation4 extends ContinuationImpl {
    public Object result;
    public int label;
    public final DelegatingCall owner;

    public SuspendContinuation4(DelegatingCall delegatingCall, Continuation continuation) {
        super(continuation);
        this.owner = delegatingCall;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption of this frame rather than a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.invokeWithSource(null, this);
        // The suspension marker passes through; any other outcome is wrapped in ResultWrapper.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new ResultWrapper(outcome);
    }
}
