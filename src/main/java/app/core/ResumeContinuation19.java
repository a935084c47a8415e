/*
 * Resume state for AnimationBoundsPair.resume. invokeSuspend stores the result, sets the sign bit
 * of label while keeping its lower bits, and calls resume again with five null arguments and this
 * object as the continuation.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeContinuation19 extends ContinuationImpl {
    public AnimationBoundsPair receiver;
    public Object result;
    public int label;
    public final AnimationBoundsPair owner;

    public ResumeContinuation19(final AnimationBoundsPair animationBoundsPair,
                         final Continuation continuation) {
        super(continuation);
        this.owner = animationBoundsPair;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= (int)Integer.MIN_VALUE;
        return this.owner.resume(null, null, null, null, null, (Continuation) this);
    }
}
