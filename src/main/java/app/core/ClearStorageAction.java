package app.core;

/**
 * Coroutine body over one store. Each run rethrows a failed result passed in, then returns
 * whatever measureLatency gives for the store, with no suspension point of its own.
 */
public final class ClearStorageAction extends SuspendLambda implements Function2 {
    public final MirrorEntry store;

    public ClearStorageAction(MirrorEntry mirrorEntry, Continuation2 continuation2) {
        super(2, continuation2);
        this.store = mirrorEntry;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation2) {
        return new ClearStorageAction(this.store, continuation2);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ClearStorageAction) create((CoroutineScope) scope, (Continuation2) completion)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(result);
        MirrorManager mirrorManager = MirrorManager.INSTANCE;
        return MirrorManager.measureLatency(this.store);
    }
}
