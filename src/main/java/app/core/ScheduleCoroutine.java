/*
 * Coroutine body that writes one wallet's enabled flag through the view model's repository. create
 * binds the captured view model, wallet id and flag to a new continuation, and invoke builds that
 * copy and runs invokeSuspend on it right away. invokeSuspend makes the single updateWallet call
 * and returns Unit without suspending.
 */
package app.core;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ScheduleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WalletViewModel viewModel;
    public final String walletId;
    public final boolean enabled;

    public ScheduleCoroutine(WalletViewModel walletViewModel, String walletId, boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.viewModel = walletViewModel;
        this.walletId = walletId;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScheduleCoroutine(this.viewModel, this.walletId, this.enabled, continuation);
    }

    @Override // app.core.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        return ((ScheduleCoroutine) create((AsyncScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker coroutineSingletons = SuspendMarker.COROUTINE_SUSPENDED;
        // A failure in the resume value is rethrown before the repository is touched, so no update
        // happens in that case.
        ComposeSupport.throwIfFailure(obj);
        this.viewModel.repository.updateWallet(this.walletId, this.enabled);
        return Unit.INSTANCE;
    }
}
