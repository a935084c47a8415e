/*
 * Turns drag input into offsets along one axis, chosen by kind. Kind 0 takes a packed delta and
 * flips it when the state is reversed. It then either sets the constrained offset directly or,
 * when a flexDirection exists, calls animateTo on the adjusted value and passes a kind-1 instance
 * as its callback. Kind 1 constrains the offset it receives, records it on the AnchoredDragState,
 * and returns its distance from the anchor offset after applyDelta.
 */
package app.core;


import androidx.compose.ui.geometry.Offset;
import androidx.compose.foundation.gestures.DraggableState;

import androidx.compose.foundation.gestures.Orientation;

import kotlin.Unit;

public final class DragOffsetFunction implements UnaryFunction {

    public final int kind;
    public final DraggableState state;
    public final AnchoredDragState callback;

    public DragOffsetFunction(DraggableState state, AnchoredDragState callback, int kind) {
        this.kind = kind;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        AnchoredDragState anchoredDragState = this.callback;
        DraggableState draggableState = this.state;
        switch (kind) {
            case 0:
                long j = ((LongPayload) obj).value;
                long scaledDelta = PackedOffset.times(j, draggableState.isReversed() ? -1.0f : 1.0f);
                // Packed offsets hold x in the high 32 bits and y in the low 32 bits, so a
                // vertical drag reads the low half; a delta of (3, -5) on a reversed vertical
                // state becomes (-3, 5) and yields 5.
                float f = Float.intBitsToFloat((int) (draggableState.orientation == Orientation.Vertical ? scaledDelta & 4294967295L : scaledDelta >> 32));
                FlexDirection flexDirection = draggableState.flexDirection;
                if (flexDirection == null) {
                    AnchoredDragState.setOffset(anchoredDragState, draggableState.anchorModel.constrain(f));
                } else {
                    flexDirection.animateTo(DraggableState.applyDelta(draggableState, f), 1, new DragOffsetFunction(draggableState, anchoredDragState, 1));
                }
                return Unit.INSTANCE;
            default:
                Offset packedOffset = (Offset) obj;
                AnchorModel anchorModel = draggableState.anchorModel;
                long j2 = packedOffset.getPackedValue();
                float fConstrain = anchorModel.constrain(Float.intBitsToFloat((int) (draggableState.orientation == Orientation.Vertical ? j2 & 4294967295L : j2 >> 32)));
                float fAnchorOffset = fConstrain - draggableState.anchorModel.anchorOffset();
                Offset packedOffset2 = new PackedOffset(DraggableState.applyDelta(draggableState, fAnchorOffset));
                AnchoredDragState.setOffset(anchoredDragState, fConstrain);
                return packedOffset2;
        }
    }
}
