/*
 * Coroutine body that posts a fixed system notice, tagged "compact", saying a revert failed
 * because its marker was not found in the database. invoke builds a fresh instance through create
 * and runs it at once; the body never suspends and returns Unit.
 */
package app.core;

import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RevertCompactionJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatViewModel this$0;

    public RevertCompactionJob(ChatViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Ignores the incoming value; only the view model is carried into the new instance.
        return new RevertCompactionJob(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        RevertCompactionJob revertCompactionJob = (RevertCompactionJob) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        revertCompactionJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(result);
        ChatViewModel viewModel = this.this$0;
        Set sharedSet = ChatViewModel.ACTIVE_STATUSES;
        viewModel.appendSystemInfo("Revert failed: marker not found in DB.", "compact", null);
        return Unit.INSTANCE;
    }
}
