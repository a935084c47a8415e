package app.core;

/**
 * Coroutine body that recomputes the scale once per launch. It has no suspension point and returns
 * Unit straight away.
 */
public final class AnimatedScaleEffect extends SuspendLambdaBase implements BinaryFunction {
    public final MutableState2 $enabledState;
    public final MutableState2 $sizeState;
    public final Cancellable3 $density;
    public final float $maxScale;
    public final MutableState2 $measureState;
    public final float $minScale;
    public final float $scaleStep;
    public final MutableState2 $scale$delegate;

    public AnimatedScaleEffect(final MutableState2 enabledState, final MutableState2 sizeState, final MutableState2 measureState, final Cancellable3 density, final float minScale, final float maxScale, final float scaleStep, final MutableState2 scaleState, final Continuation2 completion) {
        super(2, completion);
        this.$enabledState = enabledState;
        this.$sizeState = sizeState;
        this.$measureState = measureState;
        this.$density = density;
        this.$minScale = minScale;
        this.$maxScale = maxScale;
        this.$scaleStep = scaleStep;
        this.$scale$delegate = scaleState;
    }

    /**
     * Each launch gets a new instance that carries the same captured states and bounds.
     */
    @Override
    public final Continuation2 create(final Object value, final Continuation2 completion) {
        return new AnimatedScaleEffect(this.$enabledState, this.$sizeState, this.$measureState, this.$density, this.$minScale, this.$maxScale, this.$scaleStep, this.$scale$delegate, completion);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((AnimatedScaleEffect)this.create((CoroutineScopeRef)p1, (Continuation2)p2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final SuspensionState suspend_flag = SuspensionState.COROUTINE_SUSPENDED;
        ExecutionStateGroup.throwIfFailure(result);
        // The scale is written only while the enabled state is false and the size is positive. In
        // every other case the previous scale is left as it is.
        if (!(Boolean)this.$enabledState.getValue() && ((Number)this.$sizeState.getValue()).intValue() > 0) {
            final AuthCallbackResult authCallbackResult = (AuthCallbackResult)this.$measureState.getValue();
            // If there is no measurement yet, 0 px is passed to clampLift.
            float c = 0.0f;
            if (authCallbackResult != null) {
                // The second component of the measurement is converted to pixels with the captured
                // density before clamping.
                c = this.$density.toPx(((Number)authCallbackResult.second).floatValue());
            }
            this.$scale$delegate.setValue(CapsuleLiftContent.clampLift(this.$minScale, this.$maxScale, this.$scaleStep, this.$sizeState, c));
        }
        return UnitValue.INSTANCE;
    }
}
