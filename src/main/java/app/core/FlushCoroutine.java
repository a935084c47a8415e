/*
 * A suspend block taking only its continuation that calls flush on its owner. invoke builds a
 * fresh copy through create and runs its body straight away with Unit. invokeSuspend has no
 * suspension point, so the flush completes within that call.
 */
package app.core;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class FlushCoroutine extends SuspendLambda implements UnaryFunction {

    public final FlushTarget
            owner;

    public FlushCoroutine(FlushTarget target, Continuation continuation2) {
        super(1, continuation2);
        this.owner = target;
    }

    @Override
    public final Continuation create(Continuation continuation2) {
        return new FlushCoroutine(owner, continuation2);
    }

    @Override
    public final Object invoke(Object obj) {
        FlushCoroutine coroutine = (FlushCoroutine) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before flush is reached.
        ResultKt.throwOnFailure(obj);
        owner.flush();
        return Unit.INSTANCE;
    }
}
