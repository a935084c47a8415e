package app.core;

/**
 * Gesture handler for pinch zoom with pan. It keeps the scale within 1 to 8 and keeps the offsets
 * at zero while the content is not zoomed in.
 */
public final class PinchZoomHandler implements Function4 {
    public final ParcelableFloatState scale;
    public final ParcelableFloatState offsetX;
    public final ParcelableFloatState offsetY;

    public PinchZoomHandler(ParcelableFloatState parcelableFloatState, ParcelableFloatState parcelableFloatState2, ParcelableFloatState parcelableFloatState3) {
        this.scale = parcelableFloatState;
        this.offsetX = parcelableFloatState2;
        this.offsetY = parcelableFloatState3;
    }

    @Override // app.core.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        PackedOffset centroid = (PackedOffset) obj;
        PackedOffset pan = (PackedOffset) obj2;
        float scaleFactor = ((Float) obj3).floatValue();
        ((Float) obj4).floatValue();
        ParcelableFloatState state = this.scale;
        // The scale is multiplied and then clamped. For example, 4 × 3 = 12 is stored as 8, and 1
        // × 0.5 is stored as 1.
        state.updateValue(AetherUiKt.coerceIn(state.readValue() * scaleFactor, 1.0f, 8.0f));
        ParcelableFloatState state2 = this.offsetX;
        ParcelableFloatState state3 = this.offsetY;
        // Panning applies only above scale 1. At scale 1 the offsets are reset so the content
        // returns to its centre.
        if (state.readValue() > 1.0f) {
            // The pan is packed into one long, with x as float bits in the high 32 bits and y in
            // the low 32 bits.
            state2.updateValue(state2.readValue() + Float.intBitsToFloat((int) (pan.packedValue >> 32)));
            state3.updateValue(state3.readValue() + Float.intBitsToFloat((int) (pan.packedValue & 4294967295L)));
        } else {
            state2.updateValue(0.0f);
            state3.updateValue(0.0f);
        }
        return Unit.INSTANCE;
    }
}
