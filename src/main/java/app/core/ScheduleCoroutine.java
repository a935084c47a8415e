package app.core;

/**
 * Persists the wallet's enabled flag through the repository. Nothing suspends, so it completes in
 * one step.
 */
public final class ScheduleCoroutine extends SuspendLambdaBase implements BinaryFunction {
    public final WalletViewModel viewModel;
    public final String walletId;
    public final boolean enabled;

    public ScheduleCoroutine(WalletViewModel walletViewModel, String walletId, boolean enabled, Continuation2 continuation) {
        super(2, continuation);
        this.viewModel = walletViewModel;
        this.walletId = walletId;
        this.enabled = enabled;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new ScheduleCoroutine(this.viewModel, this.walletId, this.enabled, continuation);
    }

    @Override // app.core.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        return ((ScheduleCoroutine) create((AsyncScope) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker coroutineSingletons = SuspendMarker.COROUTINE_SUSPENDED;
        // A failure result is rethrown before any update happens.
        ComposeSupport.throwIfFailure(obj);
        this.viewModel.repository.updateWallet(this.walletId, this.enabled);
        return UnitValue.INSTANCE;
    }
}
