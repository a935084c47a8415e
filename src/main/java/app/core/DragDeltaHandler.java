/*
 * Drag callback that adds each drag delta, the second argument, to a shared float state and
 * returns Unit, with classId picking the rule. Id 0 damps any step whose sum would not be above
 * zero, while every other id adds the delta as is. The pointer change is only null-checked.
 */
package app.core;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.runtime.MutableFloatState;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DragDeltaHandler implements Function2 {
    public final int classId;
    public final MutableFloatState floatState;

    public DragDeltaHandler(MutableFloatState parcelableFloatState, int i) {
        this.classId = i;
        this.floatState = parcelableFloatState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        MutableFloatState parcelableFloatState = this.floatState;
        PointerInputChange change = (PointerInputChange) obj;
        float fFloatValue = (Float) obj2;
        switch (this.classId) {
            // Example: value 10 and delta -20 give a sum of -10, which is not above zero, so the
            // new value is 10 + (-20 × 0.3) = 4; a sum of exactly 0 is damped too.
            case 0:
                Checks.checkParameter(change, "<unused var>");
                // Positive results move freely, negative ones are damped.
                parcelableFloatState.setFloatValue(parcelableFloatState.getFloatValue() + fFloatValue > 0.0f ? parcelableFloatState.getFloatValue() + fFloatValue : parcelableFloatState.getFloatValue() + (fFloatValue * 0.3f));
                return unit;
            // Id 1 and the default branch behave the same.
            case 1:
                Checks.checkParameter(change, "<unused var>");
                parcelableFloatState.setFloatValue(parcelableFloatState.getFloatValue() + fFloatValue);
                return unit;
            default:
                Checks.checkParameter(change, "<unused var>");
                parcelableFloatState.setFloatValue(parcelableFloatState.getFloatValue() + fFloatValue);
                return unit;
        }
    }
}
