/*
 * Suspend lambda that reports a failed compaction in the chat. When it runs, it turns the stored
 * exception into a "Compaction failed: " message and appends it as system info through the
 * ChatViewModel it was created with.
 */
package app.core;

import java.util.Set;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CompactionErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatViewModel repository;
    public final Exception error;

    public CompactionErrorCoroutine(ChatViewModel chatViewModel, Exception exc, Continuation continuation) {
        super(2, continuation);
        this.repository = chatViewModel;
        this.error = exc;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CompactionErrorCoroutine(repository, error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh copy bound to the given continuation and runs its body straight
        // away. The body never suspends, so Unit is returned in every case.
        CompactionErrorCoroutine compactionErrorCoroutine = (CompactionErrorCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        compactionErrorCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before any message is built.
        SharedUtils.throwIfFailure(obj);
        Throwable th = error;
        String message = th.getMessage();
        // An exception without a message falls back to its simple class name; e.g. a bare
        // IllegalStateException gives "Compaction failed: IllegalStateException".
        if (message == null) {
            message = th.getClass().getSimpleName();
        }
        String str = "Compaction failed: ".concat(message);
        Set set = ChatViewModel.ACTIVE_STATUSES;
        repository.appendSystemInfo(str, "compact", null);
        return Unit.INSTANCE;
    }
}
