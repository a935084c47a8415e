/*
 * Holds the resumption state for a suspended DelegateOwner.execute call: on resume it records the
 * result, flags the label and calls execute again with null arguments and itself.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DelegateOwner owner;

    public DelegateContinuation(DelegateOwner delegateOwner, Continuation continuationBase) {
        super(continuationBase);
        this.owner = delegateOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumed call rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, this);
    }
}
