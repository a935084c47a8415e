/*
 * Coroutine block whose only work is calling markFinished on the target DelegatingDensity. invoke
 * builds a fresh copy bound to the given continuation and runs its body straight away, so
 * markFinished happens on the calling thread before invoke returns Unit; the body has no
 * suspension point.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MarkFinishedLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DelegatingDensity target;

    public MarkFinishedLambda(DelegatingDensity target, Continuation c) {
        super(2, c);
        this.target = target;
    }

    @Override
    public final Continuation create(Object obj, Continuation c) {
        return new MarkFinishedLambda(target, c);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MarkFinishedLambda lambda = (MarkFinishedLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons c = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value goes through throwIfFailure before markFinished is reached.
        ComposeSupport.throwIfFailure(obj);
        target.markFinished();
        return Unit.INSTANCE;
    }
}
