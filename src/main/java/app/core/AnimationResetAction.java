/*
 * Coroutine body that sets the mirror manager running and resets its scale to 0, then completes
 * without ever suspending. invoke builds a fresh instance through create and runs invokeSuspend on
 * it at once, with Unit as the resumed value.
 */
package app.core;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AnimationResetAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public AnimationResetAction(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored and no state is copied, so each invocation starts from a
        // new arity-2 instance.
        return new AnimationResetAction(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        AnimationResetAction action = (AnimationResetAction) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumed result is checked before any MirrorManager call. If that check throws,
        // neither the running flag nor the scale is changed.
        ComposeSupport.throwIfFailure(result);
        MirrorManager.setRunning(true);
        MirrorManager.setScale(0.0f);
        return Unit.INSTANCE;
    }
}
