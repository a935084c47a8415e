package app.core;

/**
 * Releases the view model store for storeKey. It never suspends, so it completes on its first run.
 */
public final class ReportMessageCoroutine extends SuspendLambda implements Function2 {
    public final String storeKey;

    public ReportMessageCoroutine(String str, Continuation2 continuation2) {
        super(2, continuation2);
        this.storeKey = str;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new ReportMessageCoroutine(this.storeKey, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReportMessageCoroutine coroutine = (ReportMessageCoroutine) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.a;
        // The result of invokeSuspend is discarded, and invoke always returns Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result rethrows here, before anything is released.
        AppUtilsKt.throwIfFailure(obj);
        ChatViewModelStore.instance.releaseStore(this.storeKey);
        return Unit.a;
    }
}
