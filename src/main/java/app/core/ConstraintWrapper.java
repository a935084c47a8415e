/*
 * Holds a draggable state and an integer index in final fields, with no behaviour of its own.
 */
package app.core;

import androidx.compose.foundation.gestures.DraggableState;

public final class ConstraintWrapper implements uE0 {
    public final int index;
    public final DraggableState scrollState;

    public ConstraintWrapper(DraggableState scrollState2, int i) {
        this.index = i;
        this.scrollState = scrollState2;
    }
}
