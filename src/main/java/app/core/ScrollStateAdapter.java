/*
 * Adapts a LineState to LayoutSpec by reading viewport size, padding and the owner's two scroll
 * counters, and delegates measure to LineState.scrollToItem. Offsets are estimated by combining
 * the primary counter at 500 units with the secondary counter.
 */
package app.core;

import androidx.compose.foundation.gestures.Orientation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class ScrollStateAdapter implements LayoutSpec {
    public final LineState layout;

    public ScrollStateAdapter(LineState layout) {
        this.layout = layout;
    }

    @Override
    public int getIndex() {
        LineState layout = this.layout;
        // Returns the viewport's main-axis length, not an item index: the low 32 bits when
        // vertical, otherwise the high 32 bits.
        return (int) (layout.data().orientation == Orientation.Vertical ? (layout.data().packedSize() & 0xFFFFFFFFL) : layout.data().packedSize() >> 32);
    }

    @Override
    public float getWeight() {
        LineState layout = this.layout;
        // Example: primary 3 and secondary 40 give 3 * 500 + 40 = 1540.
        return layout.owner.primary.getIntValue() * 500 + layout.owner.secondary.getIntValue();
    }

    @Override
    public ItemGridInfo getBounds() {
        // Fixed -1, -1 bounds; no grid position is reported.
        return new ItemGridInfo(-1, -1);
    }

    @Override
    public int getGravity() {
        LineState layout = this.layout;
        // Equals endPadding minus startPadding, so it is negative when the start padding is
        // larger.
        return -layout.data().startPadding + layout.data().endPadding;
    }

    @Override
    public float getScale() {
        LineState layout = this.layout;
        int primary = layout.owner.primary.getIntValue();
        int secondary = layout.owner.secondary.getIntValue();
        // Leaves extra room past the current offset while further scrolling is possible
        return layout.isAnimating() ? (float) (primary * 500 + secondary) + 100 : primary * 500 + secondary;
    }

    @Override
    public final Object measure(int i, DeleteAtJob deleteAtJob) {
        Object result = LineState.scrollToItem(this.layout, i, deleteAtJob);
        // A suspension marker is passed through unchanged so the caller suspends too; any other
        // completed result is reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
