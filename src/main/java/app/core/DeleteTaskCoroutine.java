/*
 * Suspend lambda that deletes the package file of a BackupSummary and returns the result of that
 * delete call as a boxed Boolean. invoke builds a fresh instance through create, carrying over the
 * same summary, and runs invokeSuspend on it right away. invokeSuspend finishes in one step and
 * has no suspension point.
 */
package app.core;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DeleteTaskCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BackupSummary summary;

    public DeleteTaskCoroutine(BackupSummary backupSummary, Continuation continuation) {
        super(2, continuation);
        this.summary = backupSummary;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteTaskCoroutine(this.summary, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteTaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine was resumed with an exception result, so the
        // delete is not attempted.
        kotlin.ResultKt.throwOnFailure(obj);
        return Boolean.valueOf(this.summary.packageFile.delete());
    }
}
