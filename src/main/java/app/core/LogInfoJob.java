/*
 * Coroutine body that asks the captured ChatViewModel to append a system info entry, passing the
 * captured tag, the text "info" and null. invoke creates a copy through create and runs
 * invokeSuspend on it with Unit. The body does not suspend, so invoke returns Unit after the entry
 * is appended.
 */
package app.core;

import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class LogInfoJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatViewModel viewModel;
    public final String tag;

    public LogInfoJob(ChatViewModel viewModel, Continuation continuation, String tag) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.tag = tag;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The copy carries the same view model and tag, so every launched run writes to the same
        // view model with the same tag.
        return new LogInfoJob(this.viewModel, continuation, this.tag);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        LogInfoJob job = (LogInfoJob) this.create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwIfFailure(result);
        Set activeStatuses = ChatViewModel.ACTIVE_STATUSES;
        viewModel.appendSystemInfo(tag, "info", null);
        return Unit.INSTANCE;
    }
}
