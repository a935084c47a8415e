package app.core;

/**
 * Clears the reset flag only when a reset was requested and the flag is still true. It never
 * suspends and always returns Unit.
 */
public final class ClearFlagCoroutine extends SuspendLambda implements Function2 {
    public final MutableState2 resetRequested;
    public final MutableState2 reset;

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new ClearFlagCoroutine(this.resetRequested, this.reset, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearFlagCoroutine coroutine = (ClearFlagCoroutine) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public ClearFlagCoroutine(MutableState2 mutableState2, MutableState2 mutableState22, Continuation2 continuation2) {
        super(2, continuation2);
        this.resetRequested = mutableState2;
        this.reset = mutableState22;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(obj);
        // A null value here throws NullPointerException on unboxing.
        if ((Boolean) this.resetRequested.getValue()) {
            MutableState2 reset = this.reset;
            // The write is skipped when the flag is already false, so no state change is recorded.
            if (AppUiHelpers.getBooleanValue(reset)) {
                reset.setValue(Boolean.FALSE);
            }
        }
        return Unit.INSTANCE;
    }
}
