/*
 * Drag handler that moves a slider value by each drag delta and keeps the result within the limits
 * that clampLift applies.
 */
package app.core;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import androidx.compose.ui.input.pointer.PointerInputChange;
import kotlin.jvm.functions.Function2;

public final class SliderDragCallback implements Function2 {

    public final MutableState valueState;
    public final float minValue;
    public final float maxValue;
    public final float stepSize;
    public final MutableState trackState;

    public SliderDragCallback(MutableState mutableState2, float f, float f2, float f3, MutableState mutableState22) {
        this.valueState = mutableState2;
        this.minValue = f;
        this.maxValue = f2;
        this.stepSize = f3;
        this.trackState = mutableState22;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PointerInputChange change = (PointerInputChange) obj;
        float fFloatValue = (Float) obj2;
        AppUtils.checkParameterNotNull(change, "change");
        // The change is consumed, so other pointer handlers do not also act on it.
        change.consume();
        MutableState mutableState2 = this.valueState;
        // Adds the delta to the current value and clamps the sum with clampLift, using the min,
        // max, step size and track state. For example, a value of 0.3 and a delta of 0.2 pass 0.5
        // to clampLift.
        mutableState2.setValue(Float.valueOf(CapsuleLiftContent.clampLift(this.minValue, this.maxValue, this.stepSize, this.trackState, ((Number) mutableState2.getValue()).floatValue() + fFloatValue)));
        return Unit.INSTANCE;
    }
}
