/*
 * Reports position metrics of a LazyListState through the Metrics interface, shifting item indices
 * by a fixed offset. Every getter reads the state's current layout info or scroll position on each
 * call, so results follow the list as it scrolls.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyListState;

import androidx.compose.foundation.lazy.LazyListMeasuredItem;

import java.util.Collection;
import java.util.List;

public final class VisibleItemsMetrics implements Metrics {
    public final int offset;
    public final LazyListState state;

    public VisibleItemsMetrics(LazyListState state, int offset) {
        this.state = state;
        this.offset = offset;
    }

    @Override
    public final int getErrorCount() {
        // The scroll position's index minus offset, floored at 0.
        return Math.max(0, this.state.scrollPosition.indexState.getIntValue() - this.offset);
    }

    @Override
    public final int getPrimaryCount() {
        return this.state.getLayoutInfo().itemCount;
    }

    /**
     * Items per viewport, found by dividing viewport size by average item size and never less than
     * 1 once anything is visible. For example, 1000 over 300 gives 3, and 1000 over 1200 gives 0,
     * which is raised to 1.
     */
    @Override
    public final int getRetryCount() {
        LazyListState state = this.state;
        if (((List) state.getLayoutInfo().visibleItems).isEmpty()) {
            return 0;
        }
        int viewport = LayoutMetrics.viewportSize(state.getLayoutInfo());
        int averageSize = CoreUtils.averageSize(state.getLayoutInfo());
        if (averageSize == 0) {
            return 1;
        }
        int perViewport = viewport / averageSize;
        if (perViewport < 1) {
            return 1;
        }
        return perViewport;
    }

    @Override
    public final int getSecondaryCount() {
        // The last visible item's index plus offset, capped at the last index the item count
        // allows.
        return Math.min(getPrimaryCount() - 1, ((LazyListMeasuredItem) CollectionUtils.last((List) this.state.getLayoutInfo().visibleItems)).index + this.offset);
    }

    @Override
    public final boolean isRunning() {
        return !((Collection) this.state.getLayoutInfo().visibleItems).isEmpty();
    }
}
