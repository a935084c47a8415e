/*
 * Continuation for SuspendingCalls.execute: on resume it stores the result, sets the sign bit of
 * label and calls execute again with itself.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendingCall extends ContinuationImpl {
    public Object result;
    public int label;

    public SuspendingCall(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The set high bit lets the state machine tell this resumption apart from a first call.
        this.label |= Integer.MIN_VALUE;
        SuspendingCalls.execute(null, null, this);
        return SuspendMarker.COROUTINE_SUSPENDED;
    }
}
