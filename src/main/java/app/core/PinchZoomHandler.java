/*
 * Updates three shared float states for one step of a pinch gesture. The scale is multiplied by
 * the step's factor and passed through coerceIn with bounds 1 and 8. Above scale 1 the pan is
 * added to the offsets; otherwise both offsets go back to zero.
 */
package app.core;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.runtime.MutableFloatState;
import kotlin.jvm.functions.Function4;
import kotlin.Unit;

public final class PinchZoomHandler implements Function4 {
    public final MutableFloatState scale;
    public final MutableFloatState offsetX;
    public final MutableFloatState offsetY;

    public PinchZoomHandler(MutableFloatState parcelableFloatState, MutableFloatState parcelableFloatState2, MutableFloatState parcelableFloatState3) {
        this.scale = parcelableFloatState;
        this.offsetX = parcelableFloatState2;
        this.offsetY = parcelableFloatState3;
    }

    @Override // app.core.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        Offset centroid = (Offset) obj;
        Offset pan = (Offset) obj2;
        float scaleFactor = ((Float) obj3).floatValue();
        ((Float) obj4).floatValue();
        MutableFloatState state = this.scale;
        state.setFloatValue(AetherUiKt.coerceIn(state.getFloatValue() * scaleFactor, 1.0f, 8.0f));
        MutableFloatState state2 = this.offsetX;
        MutableFloatState state3 = this.offsetY;
        if (state.getFloatValue() > 1.0f) {
            // Offset packs x as float bits in the high 32 bits and y in the low 32 bits, so each
            // half is unpacked separately.
            state2.setFloatValue(state2.getFloatValue() + Float.intBitsToFloat((int) (pan.getPackedValue() >> 32)));
            state3.setFloatValue(state3.getFloatValue() + Float.intBitsToFloat((int) (pan.getPackedValue() & 4294967295L)));
        } else {
            state2.setFloatValue(0.0f);
            state3.setFloatValue(0.0f);
        }
        return Unit.INSTANCE;
    }
}
