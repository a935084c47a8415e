/*
 * A delegating modifier node that registers itself as its SpeechAdapter host's target while
 * attached and clears that link on detach. Slot info comes from a state built by
 * SlotStateSupplier. Bounds come from the place function, and the last non-null rectangle is
 * cached in lastState for later calls to fall back on.
 */
package app.core;
import androidx.compose.runtime.State;


import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.node.DelegatingNode;

import androidx.compose.ui.layout.LayoutCoordinates;

public final class ResizableSlotState extends DelegatingNode implements ToolCallListener, DataSource4 {
    public SlotNode node;
    public final State stateHolder;
    public UnaryFunction measure;
    public UnaryFunction layout;
    public UnaryFunction place;
    public SpeechAdapter host;
    /**
     * Starts at Rect.Zero, so lookups before any successful place call return a zero rectangle.
     */
    public Rect lastState = Rect.Companion.getZero();

    public ResizableSlotState(SpeechAdapter host, UnaryFunction measure, UnaryFunction layout, UnaryFunction place) {
        this.host = host;
        this.measure = measure;
        this.layout = layout;
        this.place = place;
        stateHolder = ComposeSupport.createEffectScope(new SlotStateSupplier(1, this));
    }

    @Override
    public final long getSize(LayoutCoordinates end) {
        // Uses openStream's rectangle, including its cached fallback, and returns its packed
        // top-left.
        return openStream(end).packedTopLeft();
    }

    @Override
    public final SlotInfo getInfo() {
        return (SlotInfo) stateHolder.getValue();
    }

    @Override
    public final Rect openStream(LayoutCoordinates end) {
        if (!t) {
            return lastState;
        }
        Rect rect = (Rect) this.place.invoke(end);
        if (rect == null) {
            return lastState;
        }
        lastState = rect;
        return rect;
    }

    @Override
    public final void attach() {
        this.host.target = this;
    }

    @Override
    public final void detach() {
        this.host.target = null;
    }
}
