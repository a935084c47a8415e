/*
 * Recomputes a scale value inside a coroutine: when the enabled flag is off and the size state is
 * positive, it turns the measured pair's second value into pixels and stores
 * CapsuleLiftContent.clampLift's result in the scale state. It finishes in one pass without
 * suspending, and each run reads the states fresh, so it reflects whatever they hold when it
 * starts.
 */
package app.core;

import androidx.compose.ui.unit.Density;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Pair;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.priviren.app.compose.DpCalls;

public final class AnimatedScaleEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $enabledState;
    public final MutableState $sizeState;
    public final Density $density;
    public final float $maxScale;
    public final MutableState $measureState;
    public final float $minScale;
    public final float $scaleStep;
    public final MutableState $scale$delegate;

    /**
     * The 2 passed to super is the lambda's arity, matching invoke's two parameters, the scope and
     * the continuation.
     */
    public AnimatedScaleEffect(final MutableState enabledState, final MutableState sizeState, final MutableState measureState, final Density density, final float minScale, final float maxScale, final float scaleStep, final MutableState scaleState, final Continuation completion) {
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

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        // Each launch gets a new instance that shares the same captured state objects, so the
        // result lands in the caller's scale state.
        return new AnimatedScaleEffect(this.$enabledState, this.$sizeState, this.$measureState, this.$density, this.$minScale, this.$maxScale, this.$scaleStep, this.$scale$delegate, completion);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((AnimatedScaleEffect)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final CoroutineSingletons suspend_flag = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // Skipped entirely while enabledState is true or sizeState is zero or negative; the two
        // states must hold a Boolean and a Number or the casts throw.
        if (!(Boolean)this.$enabledState.getValue() && ((Number)this.$sizeState.getValue()).intValue() > 0) {
            final Pair authCallbackResult = (Pair)this.$measureState.getValue();
            // With no measurement yet the offset stays 0 and clampLift still runs.
            float c = 0.0f;
            if (authCallbackResult != null) {
                c = DpCalls.toPx(this.$density, ((Number)authCallbackResult.getSecond()).floatValue());
            }
            this.$scale$delegate.setValue(CapsuleLiftContent.clampLift(this.$minScale, this.$maxScale, this.$scaleStep, this.$sizeState, c));
        }
        return Unit.INSTANCE;
    }
}
