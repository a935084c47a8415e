/*
 * Continuation frame for AnimationFactory.awaitFrame. On resumption it records the result, flags
 * the resume in the sign bit of state, and calls awaitFrame again with itself. It then reports
 * suspension whatever that call returned.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendFrame extends ContinuationImpl {
    public Object result;
    public int state;

    public SuspendFrame(Continuation u) {
        super(u);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        AnimationFactory.awaitFrame(this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
