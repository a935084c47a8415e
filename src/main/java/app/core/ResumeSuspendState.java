/*
 * Resume frame for SuspendingCall.call. It stores the resumed value in input, sets label's sign
 * bit to mark resumption, and re-enters call with itself, passing null as the argument.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeSuspendState extends ContinuationImpl {
    public Object input;
    public int label;
    public final SuspendingCall owner;

    public ResumeSuspendState(SuspendingCall handler, Continuation continuation) {
        super(continuation);
        this.owner = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.call(null, this);
    }
}
