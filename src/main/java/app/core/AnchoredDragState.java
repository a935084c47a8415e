/*
 * Tracks which two anchors a dragged offset lies between and moves the target anchor once the drag
 * passes halfway between them. setOffsets writes the offset and velocity into the shared
 * AnchoredState, then picks the bracketing fromValue and toValue. It measures the distance between
 * them and calls updateTarget once the offset has moved at least half that distance from the
 * current anchor. setOffset is the same call with zero velocity.
 */
package app.core;
import androidx.compose.runtime.MutableFloatState;

public final class AnchoredDragState {
    public final AnchoredState anchors;
    public Object fromValue;
    /**
     * Stays NaN until a call to setOffsets finds a previous offset that is not NaN; after that it
     * is the gap between the fromValue and toValue positions.
     */
    public float distance = Float.NaN;
    public Object toValue;

    public AnchoredDragState(AnchoredState anchors) {
        this.anchors = anchors;
    }

    public static void setOffset(AnchoredDragState dragState, float offset) {
        dragState.setOffsets(offset, 0.0f);
    }

    public final void setOffsets(float offset, float velocity) {
        AnchoredState state = this.anchors;
        float previous = state.offsetState.getFloatValue();
        MutableFloatState offsetState = state.offsetState;
        offsetState.setFloatValue(offset);
        state.velocityState.setFloatValue(velocity);
        // With no earlier offset there is no drag direction, so only the new offset and velocity
        // are stored and the bracket and target are left as they were.
        if (Float.isNaN(previous)) {
            return;
        }
        // An unchanged offset counts as a forward drag.
        boolean forward = offset >= previous;
        AnchorSet anchorSet = state.anchors();
        ObservableValue current = state.currentValue;
        float currentPosition = anchorSet.positionOf(current.getValue());
        if (offsetState.getFloatValue() == currentPosition) {
            // Sitting exactly on an anchor: look one step further in the drag direction.
            float probe = offsetState.getFloatValue() + (forward ? 1.0f : -1.0f);
            Object next = state.anchors().closestAnchor(probe, forward);
            // With no anchor found in the drag direction, the current value stands in, so from and
            // to can be the same anchor and distance becomes zero.
            if (next == null) {
                next = current.getValue();
            }
            if (forward) {
                this.fromValue = current.getValue();
                this.toValue = next;
            } else {
                this.fromValue = next;
                this.toValue = current.getValue();
            }
        } else {
            // Between anchors, the bracket is the closest anchor queried with false (lower) and
            // with true (upper), each falling back to the current value when none is found.
            Object lower = state.anchors().closestAnchor(offsetState.getFloatValue(), false);
            Object lowerValue = lower == null ? current.getValue() : lower;
            Object upper = state.anchors().closestAnchor(offsetState.getFloatValue(), true);
            Object upperValue = upper == null ? current.getValue() : upper;
            this.fromValue = lowerValue;
            this.toValue = upperValue;
        }
        AnchorSet startSet = state.anchors();
        Object start = this.fromValue;
        AppUtilsKt2.checkNotNull(start);
        float startPosition = startSet.positionOf(start);
        AnchorSet endSet = state.anchors();
        Object end = this.toValue;
        AppUtilsKt2.checkNotNull(end);
        // Example: fromValue at 0 and toValue at 300 give a distance of 300.
        this.distance = Math.abs(startPosition - endSet.positionOf(end));
        // Example: current anchor at 0, distance 300. An offset of 150 meets 150 >= 150, so the
        // target becomes toValue (forward) or fromValue (backward); an offset of 149 leaves the
        // target unchanged. With a distance of 0 the test always passes.
        if (Math.abs(offsetState.getFloatValue() - state.anchors().positionOf(current.getValue())) >= this.distance / 2.0f) {
            Object settled = forward ? this.toValue : this.fromValue;
            state.updateTarget(settled == null ? current.getValue() : settled);
        }
    }
}
