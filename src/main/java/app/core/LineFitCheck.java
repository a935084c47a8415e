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
        Iterator it = ((Iterable) layoutOwner3.currentLayout().lines).iterator();
        Object next;
        do {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
        } while (((LazyListMeasuredItem) next).state != 0);
        LazyListMeasuredItem firstLine = (LazyListMeasuredItem) next;
        LayoutMetrics layoutMetrics = layoutOwner3.metrics;
        int leading = layoutMetrics.leading.intValue();
        int trailing = layoutMetrics.trailing.intValue();
        // The check passes only when leading is 0 and trailing is no more than maxHeight truncated
        // to an int. For example, 12.9 allows a trailing value of up to 12.
        boolean fits = leading == 0 && trailing <= (int) this.maxHeight;
        return Boolean.valueOf(fits);
    }
}
