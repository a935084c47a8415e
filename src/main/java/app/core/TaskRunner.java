/*
 * Coroutine lambda that calls taskBody.refresh once and completes with Unit. invoke uses create to
 * build a fresh TaskRunner bound to the given continuation, then runs its body directly.
 * invokeSuspend rethrows a failed resume result before refreshing.
 */
package app.core;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TaskRunner extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TaskBody taskBody;

    public TaskRunner(TaskBody taskBody, Continuation continuation) {
        super(2, continuation);
        this.taskBody = taskBody;
    }

    @Override
    public final Continuation create(Object p0, Continuation p1) {
        // Only taskBody carries over, so each run gets its own instance and continuation.
        return new TaskRunner(this.taskBody, p1);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        TaskRunner taskRunner = (TaskRunner) create((CoroutineScope) p0, (Continuation) p1);
        Unit unit = Unit.INSTANCE;
        taskRunner.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(p0);
        this.taskBody.refresh();
        return Unit.INSTANCE;
    }
}
