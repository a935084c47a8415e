/*
 * Coroutine body that runs one CleanupTask. invoke builds a fresh copy through create and drives
 * it synchronously with Unit, and returns Unit once that call finishes. invokeSuspend passes the
 * resumed value to ResultChecks.throwIfFailure before calling run.
 */
package app.core;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CleanupSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CleanupTask cleanup;

    public CleanupSuspendLambda(CleanupTask cleanupTask, Continuation continuation) {
        super(2, continuation);
        this.cleanup = cleanupTask;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CleanupSuspendLambda(this.cleanup, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create copies only the task and ignores the scope argument, so each invoke works on a
        // new instance rather than on this one.
        CleanupSuspendLambda lambda = (CleanupSuspendLambda) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwIfFailure(obj);
        this.cleanup.run();
        return Unit.INSTANCE;
    }
}
