/*
 * Coroutine body that resets MirrorManager's shared state: it marks MirrorManager as running, sets
 * its scale to 0 and clears its categoryStates. invoke builds a fresh instance through create and
 * calls invokeSuspend on it directly with Unit. That body never suspends, so invoke returns Unit
 * straight away.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class ClearStateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public ClearStateJob(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored; each run gets a new arity-2 instance bound only to the
        // given continuation.
        return new ClearStateJob(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ClearStateJob job = (ClearStateJob) this.create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwIfFailure(result);
        MirrorManager.setRunning(true);
        MirrorManager.setScale(0.0F);
        MirrorManager.categoryStates.clear();
        return Unit.INSTANCE;
    }
}
