/*
 * A continuation that, when resumed, records the result and re-enters owner.resolveSecret with a
 * null first argument and itself.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendWrapper2 extends ContinuationImpl {
    public String tag;
    public Object result;
    public int state;

    public final SuspendFunction owner;

    public SuspendWrapper2(SuspendFunction suspendFunction, Continuation continuation) {
        super(continuation);
        this.owner = suspendFunction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit, keeping the lower bits of state.
        this.state |= Integer.MIN_VALUE;
        return this.owner.resolveSecret(null, this);
    }
}
