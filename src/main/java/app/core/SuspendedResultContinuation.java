/*
 * Resumes Channel.receiveResult after a suspension by storing the result, setting the sign bit of
 * label and calling it again with this continuation. If the call suspends again, the suspension
 * marker is returned as is; otherwise the value is wrapped in a BoxedValue.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.channels.Channel;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/** Continuation for {@link Channel#receiveResult}. */
public final class SuspendedResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final Channel owner;

    public SuspendedResultContinuation(Channel owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        Object r = Channel.receiveResult(owner, this);
        return (r == CoroutineSingletons.COROUTINE_SUSPENDED) ? r : new BoxedValue(r);
    }
}
