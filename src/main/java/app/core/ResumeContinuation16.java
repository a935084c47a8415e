/*
 * Coroutine continuation for SuspendingTask.execute. On resume it stores the result, sets the sign
 * bit of state so execute can tell a resumption from a fresh call, and re-enters execute with
 * itself.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeContinuation16 extends ContinuationImpl {
    public final SuspendingTask owner;
    public Object result;
    public int state;

    public ResumeContinuation16(SuspendingTask owner, Continuation continuation2) {
        super(continuation2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        state |= Integer.MIN_VALUE;
        return owner.execute(null, this);
    }
}
