package app.core;

/**
 * Coroutine body that applies a scale value captured at construction; it never suspends.
 */
public final class ValueUpdateAction extends SuspendLambda implements Function2 {
    public final float value;

    public ValueUpdateAction(float f, Continuation2 continuation) {
        super(2, continuation);
        this.value = f;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new ValueUpdateAction(this.value, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ValueUpdateAction) create((CoroutineScope) scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result from the previous step is rethrown before the scale is set.
        ComposeSupport.throwIfFailure(obj);
        MirrorManager.setScale(this.value);
        return Unit.INSTANCE;
    }
}
