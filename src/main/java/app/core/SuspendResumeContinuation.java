/*
 * Continuation for SuspendOwner2.execute. invokeSuspend saves the resumed value in result, sets
 * the high bit of label and calls execute again with this same object.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResumeContinuation extends ContinuationImpl {
    public final SuspendOwner2 owner;
    public int label;
    public Object result;

    public SuspendResumeContinuation(SuspendOwner2 suspendOwner2, Continuation continuation) {
        super(continuation);
        this.owner = suspendOwner2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.execute(this);
    }
}
