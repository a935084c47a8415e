/*
 * Adapts either a LazyListState (kind 0) or a PagerState (any other kind) to one scrolling
 * interface. computeScrollOffset turns a target index plus extra pixels into a distance to scroll,
 * scrollTo jumps there, and the getters read the current position. interpolate forwards to the
 * wrapped easing in both cases.
 */
package app.core;
import androidx.compose.runtime.MutableFloatState;

import androidx.compose.foundation.pager.PagerState;

import androidx.compose.foundation.gestures.DraggableState;

import androidx.compose.foundation.lazy.LazyListState;

import androidx.compose.foundation.lazy.LazyListMeasuredItem;

import java.util.Collection;
import java.util.List;

public final class ScrollAdapter implements FloatEasing {
    public final int kind;
    public final DraggableState source;
    public final FloatEasing delegate;

    public ScrollAdapter(FloatEasing delegate, DraggableState source, int kind) {
        this.kind = kind;
        this.source = source;
        this.delegate = delegate;
    }

    public final int computeScrollOffset(int index, int extraOffset) {
        switch (this.kind) {
            case 0:
                {
                    // With no laid-out items the result is 0 and extraOffset is ignored.
                    LazyListMeasuredItem layoutInfo = ((LazyListState) this.source).getLayoutInfo();
                    boolean empty = ((List) layoutInfo.items).isEmpty();
                    int offset = 0;
                    if (!empty) {
                        int leading = getLeadingPadding();
                        // A target between the scroll-position index and the last laid-out index
                        // uses its measured item's offset; a target not found among the items
                        // gives 0.
                        if (index <= getFirstVisibleIndex() && leading <= index) {
                            Object items = layoutInfo.items;
                            int size = ((Collection) items).size();
                            int position = 0;
                            Object found;
                            while (true) {
                                if (position >= size) {
                                    found = null;
                                    break;
                                }
                                found = ((List) items).get(position);
                                if (((LazyListMeasuredItem) found).index == index) {
                                    break;
                                }
                                position++;
                            }
                            LazyListMeasuredItem line = (LazyListMeasuredItem) found;
                            if (line != null) {
                                offset = line.offset;
                            }
                        } else {
                            // Any other target is estimated from the average item size. Example:
                            // index 5 scrolled by 20, average 100, target 8 gives 3*100-20 = 280;
                            // target 2 gives -320.
                            int averageSize = CoreUtils.averageSize(layoutInfo);
                            offset = (index - getLeadingPadding()) * averageSize - getTrailingPadding();
                        }
                        offset += extraOffset;
                    }
                    return offset;
                }
            default:
                {
                    PagerState pager = (PagerState) this.source;
                    int pageDelta = index - pager.getCurrentPage();
                    // The page delta times the page size with spacing, minus the part of the
                    // current page already scrolled, plus extraOffset. Example: page 300, current
                    // 2, fraction 0.25, target 4, extra 0 gives 600 - 75 = 525.
                    int scrollDelta = MathHelpers.roundFloatToInt(pager.getPageSizeWithSpacing() * pageDelta - ((MutableFloatState) pager.scrollPosition.currentPageOffsetFraction).getFloatValue() * pager.getPageSizeWithSpacing() + extraOffset);
                    // Adds computeCycleLength to get an absolute position, clamps it to the
                    // pager's min and max scroll offsets, then subtracts it again so that a
                    // distance is returned.
                    return (int) (AetherUiKt.coerceIn(AppUiHelpers.computeCycleLength(pager) + scrollDelta, pager.minScrollOffset, pager.maxScrollOffset) - AppUiHelpers.computeCycleLength(pager));
                }
        }
    }

    @Override
    public final float interpolate(float f) {
        switch (this.kind) {
            case 0:
                return this.delegate.interpolate(f);
            default:
                return this.delegate.interpolate(f);
        }
    }

    public final int getLeadingPadding() {
        switch (this.kind) {
            case 0:
                // Returns the list's scroll-position index for kind 0 and firstVisiblePage for the
                // pager.
                return ((LazyListState) this.source).scrollPosition.indexState.getIntValue();
            default:
                return ((PagerState) this.source).firstVisiblePage;
        }
    }

    public final int getTrailingPadding() {
        switch (this.kind) {
            case 0:
                // Returns the scroll offset within that item or page.
                return ((LazyListState) this.source).scrollPosition.offsetState.getIntValue();
            default:
                return ((PagerState) this.source).firstVisiblePageOffset;
        }
    }

    public final int getFirstVisibleIndex() {
        switch (this.kind) {
            case 0:
                // Returns the index of the last laid-out item, or 0 when no items are laid out.
                LazyListMeasuredItem line = (LazyListMeasuredItem) CollectionUtils.lastOrNull((List) ((LazyListState) this.source).getLayoutInfo().items);
                return line != null ? line.index : 0;
            default:
                // The pager branch reads the last visible page's index directly, so at least one
                // page must be visible.
                return ((LazyListMeasuredItem2) CollectionUtils.lastOrNull((List) ((PagerState) this.source).getLayoutInfo().visiblePagesInfo)).index;
        }
    }

    public final void scrollTo(int index, int offset) {
        switch (this.kind) {
            case 0:
                ((LazyListState) this.source).snapToItem(index, offset, true);
                return;
            default:
                PagerState pager = (PagerState) this.source;
                // The pixel offset becomes a fraction of the page size with spacing, so offset 150
                // on a page of 300 gives 0.5. The float cast keeps the fraction from being
                // truncated to zero.
                pager.requestScrollToPage(index, (float) offset / pager.getPageSizeWithSpacing(), true);
                return;
        }
    }
}
