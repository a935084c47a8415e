/*
 * Coroutine body bound to one action object that finishes without suspending. invokeSuspend first
 * passes the resumed result to throwIfFailure, then calls markFinished and returns Unit. create
 * clones the body for a new completion, and invoke builds such a clone and runs its body directly
 * with Unit.
 */
package app.core;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Coroutine body that marks the action finished.
 */
public final class RunSuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DelegatingDensity action;

    public RunSuspendAction(DelegatingDensity action, Continuation completion) {
        super(2, completion);
        this.action = action;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(result);
        this.action.markFinished();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // A new instance per start keeps each run's continuation separate while sharing the same
        // action.
        return new RunSuspendAction(this.action, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        RunSuspendAction block = (RunSuspendAction) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        block.invokeSuspend(unit);
        return unit;
    }
}
