package app.core;

/**
 * Suspend lambda that writes the easing's value at the captured fraction into the shared holder.
 */
public final class FloatMeasureLambda extends SuspendLambda implements Function2 {
    public Object scope;
    public final ProgressHolder state;
    public final float fraction;

    public FloatMeasureLambda(ProgressHolder progressHolder, float fraction, Continuation2 continuation) {
        super(2, continuation);
        this.state = progressHolder;
        this.fraction = fraction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FloatMeasureLambda) create((FloatEasing) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        FloatMeasureLambda floatMeasureLambda = new FloatMeasureLambda(this.state, this.fraction, continuation);
        // The receiver is stored only on the fresh copy, and invokeSuspend casts it to
        // FloatEasing. A direct invokeSuspend call on an instance not made by create has no
        // receiver.
        floatMeasureLambda.scope = obj;
        return floatMeasureLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume is rethrown before the holder is touched.
        ComposeSupport.throwIfFailure(obj);
        this.state.value = ((FloatEasing) this.scope).interpolate(this.fraction);
        return Unit.INSTANCE;
    }
}
