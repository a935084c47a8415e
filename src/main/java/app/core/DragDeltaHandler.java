package app.core;

import java.util.List;

/**
 * classId selects the behaviour. 0 damps movement at or below zero, while 1 and every other value
 * add the delta unchanged.
 */
public final class DragDeltaHandler implements BinaryFunction {
    public final int classId;
    public final ParcelableFloatState floatState;

    public DragDeltaHandler(ParcelableFloatState parcelableFloatState, int i) {
        this.classId = i;
        this.floatState = parcelableFloatState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitResult unit = UnitResult.INSTANCE;
        ParcelableFloatState parcelableFloatState = this.floatState;
        PointerEventChange change = (PointerEventChange) obj;
        float fFloatValue = (Float) obj2;
        switch (this.classId) {
            case 0:
                // A sum of exactly 0 also takes the damped branch, and so does a move back up
                // while still at or below zero. Value 10 with delta -20 gives 4, not -10; value
                // -10 with delta 5 gives -8.5.
                Checks.checkParameter(change, "<unused var>");
                // Positive results move freely, negative ones are damped.
                parcelableFloatState.updateValue(parcelableFloatState.readValue() + fFloatValue > 0.0f ? parcelableFloatState.readValue() + fFloatValue : parcelableFloatState.readValue() + (fFloatValue * 0.3f));
                return unit;
            case 1:
                Checks.checkParameter(change, "<unused var>");
                List categoryNames = SessionListKt.categoryNames;
                parcelableFloatState.updateValue(parcelableFloatState.readValue() + fFloatValue);
                return unit;
            default:
                Checks.checkParameter(change, "<unused var>");
                List categoryNames2 = SessionListKt.categoryNames;
                parcelableFloatState.updateValue(parcelableFloatState.readValue() + fFloatValue);
                return unit;
        }
    }
}
