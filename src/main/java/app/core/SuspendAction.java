/*
 * Suspend lambda with no work of its own. invoke builds a fresh instance and runs invokeSuspend
 * with Unit, which checks the resumed value through throwIfFailure and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public SuspendAction(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to FloatEasing, but create ignores it, so only its type
        // matters.
        SuspendAction action = (SuspendAction) create((FloatEasing) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SuspendAction(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(obj);
        return Unit.INSTANCE;
    }
}
