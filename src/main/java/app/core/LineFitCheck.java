/*
 * Thunk that reports as a Boolean whether a lazy list sits at its very top within a tolerance.
 * First it searches the visible items for the one with index 0. The answer is true only when the
 * first visible index is 0 and the scroll offset is at most maxHeight truncated to int.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyListState;

import androidx.compose.foundation.lazy.LazyListMeasuredItem;

import java.util.Iterator;

public final class LineFitCheck implements Thunk {
    public final float maxHeight;
    public final LazyListState owner;

    public LineFitCheck(LazyListState layoutOwner3, float maxHeight) {
        this.owner = layoutOwner3;
        this.maxHeight = maxHeight;
    }

    @Override
    public final Object invoke() {
        LazyListState layoutOwner3 = this.owner;
        Iterator it = ((Iterable) layoutOwner3.getLayoutInfo().getVisibleItemsInfo()).iterator();
        Object next;
        do {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
        } while (((LazyListMeasuredItem) next).getIndex() != 0);
        LazyListMeasuredItem firstLine = (LazyListMeasuredItem) next;
        int leading = layoutOwner3.getFirstVisibleItemIndex();
        int trailing = layoutOwner3.getFirstVisibleItemScrollOffset();
        // For example, maxHeight 12.7 accepts offsets up to 12, while first index 1 with offset 0
        // gives false.
        boolean fits = leading == 0 && trailing <= (int) this.maxHeight;
        return Boolean.valueOf(fits);
    }
}
