/*
 * Coroutine body that removes one session id from the view model's categorySignal. create copies
 * the view model and the id into a fresh instance bound to the new continuation, and invoke builds
 * that instance and runs its body at once.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class RemoveSessionJob
extends SuspendLambda
implements Function2 {
    public final ChatViewModel viewModel;
    public final String sessionId;

    public RemoveSessionJob(ChatViewModel chatViewModel2, Continuation continuation, String string) {
        super(2, continuation);
        this.viewModel = chatViewModel2;
        this.sessionId = string;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new RemoveSessionJob(this.viewModel, continuation, this.sessionId);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        RemoveSessionJob job = (RemoveSessionJob) this.create((CoroutineScope) object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows a failure delivered as the resume value before any removal happens.
        ResultKt.throwIfFailure(object);
        // This is the only effect of the job; the CoroutineScope argument is not used.
        this.viewModel.categorySignal.remove(this.sessionId);
        return Unit.INSTANCE;
    }
}
