package app.core;

/**
 * Coroutine body that passes size to MirrorManager.setScale each time it runs. It never suspends.
 */
public final class FloatApplier extends SuspendLambdaBase implements Function2 {

    public final float size;

    public FloatApplier(float size, Continuation2 u3) {
        super(2, u3);
        this.size = size;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 u3) {
        // create copies size, so every restarted body applies the value captured at construction.
        return new FloatApplier(this.size, u3);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FloatApplier floatApplier = (FloatApplier) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        floatApplier.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeSupport.throwIfFailure(obj);
        MirrorManager mirrorManager = MirrorManager.INSTANCE;
        float scale = this.size;
        MirrorManager.setScale(scale);
        return Unit.INSTANCE;
    }
}
