/*
 * Continuation state for a suspending SuspendBody.invoke. Resuming stores the result, sets the
 * sign bit of label, and calls owner.invoke again with nulls first and this continuation third.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation23 extends ContinuationImpl {
    public CapturedState spilledLocal;
    public Object result;
    public int label;
    public final SuspendBody owner;

    public SuspendContinuation23(SuspendBody owner, Continuation continuationBase) {
        super(continuationBase);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, null, this);
    }
}
