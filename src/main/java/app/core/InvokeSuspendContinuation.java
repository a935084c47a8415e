/*
 * A continuation that stores the value it is resumed with and then calls the owner's resume method
 * again, passing itself.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class InvokeSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendingOwner owner;

    public InvokeSuspendContinuation(SuspendingOwner suspendingOwner, Continuation continuation2) {
        super(continuation2);
        this.owner = suspendingOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags that this call resumes a suspended one.
        this.label |= Integer.MIN_VALUE;
        // The first argument is null, and the resumed value is carried in result.
        return this.owner.resume(null, this);
    }
}
