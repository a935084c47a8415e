/*
 * Adapts one of two scrollable layout sources to LayoutSpec, with the kind field choosing how
 * source is cast. Each getter reads viewport size, position, item count or offsets from that
 * source's layout info. measure starts a scroll on the source with the Default input source and
 * hands back either the coroutine suspension marker or Unit.
 */
package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.foundation.gestures.Orientation;
import kotlin.Unit;
public final class OrientedSpan implements LayoutSpec {
    /**
     * 0 means source is a ComposeContext; any other value treats it as a LayoutOwner3, so a
     * mismatched source fails its cast.
     */
    public final int kind;
    public final ScrollState2 source;
    public final boolean reversed;

    public OrientedSpan(ScrollState2 source, boolean reversed, int kind) {
        this.kind = kind;
        this.source = source;
        this.reversed = reversed;
    }

    @Override
    public final int getIndex() {
        switch (this.kind) {
            case 0:
                LayoutInfoProvider c = (ComposeContext) this.source;
                // The viewport size packs width in the high 32 bits and height in the low 32 bits.
                // For example, with width 300 and height 800, a vertical layout returns 800 and
                // any other orientation returns 300.
                return (int) (c.getLayoutInfo().orientation == Orientation.Vertical ? c.getLayoutInfo().getViewportSize() & 0xFFFFFFFFL : c.getLayoutInfo().getViewportSize() >> 32);
            default:
                LayoutOwner3 d = (LayoutOwner3) this.source;
                return (int) (d.getLayoutInfo().orientation == Orientation.Vertical ? d.getLayoutInfo().getViewportSize() & 0xFFFFFFFFL : d.getLayoutInfo().getViewportSize() >> 32);
        }
    }

    @Override
    public final float getWeight() {
        switch (this.kind) {
            case 0:
                return AppUiHelpers.computeCycleLength((ComposeContext) this.source);
            default:
                LayoutOwner3 d = (LayoutOwner3) this.source;
                // Encodes the position as index * 500 + offset; index 3 with offset 40 gives 1540.
                return d.scrollPosition.index.getIntValue() * 500 + d.scrollPosition.scrollOffset.getIntValue();
        }
    }

    @Override
    public final IntPair getBounds() {
        switch (this.kind) {
            case 0:
                ComposeContext c = (ComposeContext) this.source;
                // Reversed swaps the pair, so 12 items give (12, 1) instead of (1, 12).
                return this.reversed ? new IntPair(c.getItemCount(), 1) : new IntPair(1, c.getItemCount());
            default:
                boolean isReversed = this.reversed;
                LayoutOwner3 d = (LayoutOwner3) this.source;
                return isReversed ? new IntPair(d.getLayoutInfo().totalItemsCount, 1) : new IntPair(1, d.getLayoutInfo().totalItemsCount);
        }
    }

    @Override
    public final int getGravity() {
        switch (this.kind) {
            case 0:
                LayoutInfoProvider c = (ComposeContext) this.source;
                // Negates the viewport start offset and adds the after-content padding; start
                // offset 0 with padding 16 gives 16.
                return -c.getLayoutInfo().viewportStartOffset + c.getLayoutInfo().afterContentPadding;
            default:
                LayoutOwner3 d = (LayoutOwner3) this.source;
                return -d.getLayoutInfo().viewportStartOffset + d.getLayoutInfo().afterContentPadding;
        }
    }

    @Override
    public final Object measure(int i, DeleteAtJob continuation) {
        Unit unit = Unit.INSTANCE;
        ScrollState2 source = this.source;
        Object obj;
        switch (this.kind) {
            case 0:
                final ComposeContext c = (ComposeContext) source;
                MeasureContinuation measureContinuation = new MeasureContinuation(c, 0.0f, i, null);
                obj = c.scroll(InputSource.Default, measureContinuation, continuation);
                if (obj != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = unit;
                }
                if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return obj;
                }
                return unit;
            default:
                MultiAdapter adapter = LayoutOwner3.adapter;
                LayoutOwner3 d = (LayoutOwner3) source;
                d.getClass();
                ListMeasureContinuation operate = new ListMeasureContinuation(d, i, 0, null);
                obj = d.scroll(InputSource.Default, operate, continuation);
                if (obj != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = unit;
                }
                if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return obj;
                }
                return unit;
        }
    }

    @Override
    public final float getScale() {
        switch (this.kind) {
            case 0:
                ComposeContext c = (ComposeContext) this.source;
                return ListLayoutDefaults.computeItemOffset(c.getLayoutInfo(), c.getItemCount());
            default:
                LayoutOwner3 d = (LayoutOwner3) this.source;
                int index = d.scrollPosition.index.getIntValue();
                int offset = d.scrollPosition.scrollOffset.getIntValue();
                // Leave room past the current position while further scrolling is possible
                if (d.canScrollForward()) {
                    // Index 2 with offset 10 gives 1110 while the list can still scroll forward,
                    // and 1010 once it cannot.
                    return (float) (index * 500 + offset) + 100;
                } else {
                    return index * 500 + offset;
                }
        }
    }
}
