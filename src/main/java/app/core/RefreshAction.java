/*
 * Coroutine body that only tells its DelegatingDensity to mark itself finished; it has no
 * suspension point and completes on its first run. invoke builds a fresh copy for the given scope
 * and continuation, runs it, discards its result and always returns Unit.
 */
package app.core;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RefreshAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DelegatingDensity refresher;

    public RefreshAction(DelegatingDensity refresher, Continuation continuation) {
        super(2, continuation);
        this.refresher = refresher;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshAction(this.refresher, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RefreshAction action = (RefreshAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        RuntimeHelpers.throwIfFailure(obj);
        // Runs once per launch, so each repeated launch calls markFinished again.
        this.refresher.markFinished();
        return Unit.INSTANCE;
    }
}
