/*
 * Continuation frame for the suspending StateOwner.execute, whose fields keep values across
 * suspension. On resume, invokeSuspend stores the result, sets the sign bit of flags and calls
 * execute again with this frame.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation2 extends ContinuationImpl {
    public StateOwner cachedState;
    public ScrollDirection store;
    public Object result;
    public int flags;
    public final StateOwner owner;

    public StateContinuation2(StateOwner stateOwner, Continuation continuation) {
        super(continuation);
        this.owner = stateOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as resumed
        this.flags |= Integer.MIN_VALUE;
        return StateOwner.execute(this.owner, null, this);
    }
}
