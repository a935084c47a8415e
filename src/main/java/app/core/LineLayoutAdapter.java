/*
 * Adapts a LineState to the Metrics interface, reading the state's current data snapshot on every
 * call. getRetryCount estimates how many lines fit in the viewport: it groups consecutive items
 * into bands, takes each band's largest main-axis size, averages those, and divides the viewport
 * length by the average. getErrorCount reads the owner's primary counter.
 */
package app.core;

import androidx.compose.foundation.gestures.Orientation;

import java.util.Collection;
import java.util.List;

public final class LineLayoutAdapter implements Metrics {
    public final LineState layout;

    public LineLayoutAdapter(LineState layout) {
        this.layout = layout;
    }

    @Override
    public int getPrimaryCount() {
        return this.layout.data().primaryCount;
    }

    @Override
    public int getSecondaryCount() {
        // Taken from the last laid-out item's own index, not from the size of the items list.
        return ((LineItem) CollectionUtils.last((List) this.layout.data().items)).index;
    }

    @Override
    public boolean isRunning() {
        return !((Collection) this.layout.data().items).isEmpty();
    }

    @Override
    public int getRetryCount() {
        LineState layout = this.layout;
        if (((List) layout.data().items).isEmpty()) {
            return 0;
        }
        LineData data = layout.data();
        Orientation orientation = data.orientation;
        Orientation vertical = Orientation.Vertical;
        // packedSize holds two 32-bit halves: vertical layouts use the low half and horizontal
        // layouts the high half. For example, 0x0000012C_000003B6 gives 950 when vertical and 300
        // when horizontal.
        int viewportSize = (int) (orientation == vertical ? data.packedSize() & 0xffffffffL : data.packedSize() >> 32);
        LineData lines = layout.data();
        boolean isVertical = lines.orientation == vertical;
        int index = 0;
        int totalSize = 0;
        int lineCount = 0;
        while (true) {
            Object items = lines.items;
            if (index >= ((List) items).size()) {
                break;
            }
            int band = LineBands.bandForIndex(isVertical, lines, index);
            // Items outside any band are skipped one at a time and add nothing to the totals.
            if (band == -1) {
                index++;
                continue;
            }
            // The largest main-axis size among the items of this band
            int lineSize = 0;
            // The inner loop advances the shared index through the whole run of items in this
            // band, so the outer loop resumes at the next band and visits each item once.
            for (; index < ((List) items).size() && LineBands.bandForIndex(isVertical, lines, index) == band; index++) {
                long size;
                if (isVertical) {
                    size = ((LineItem) ((List) items).get(index)).packedValue & 0xffffffffL;
                } else {
                    size = ((LineItem) ((List) items).get(index)).packedValue >> 32;
                }
                lineSize = Math.max(lineSize, (int) size);
            }
            totalSize += lineSize;
            lineCount++;
        }
        // Example: bands of 120, 100 and 80 with itemsPerBand 0 give totalSize 300, lineCount 3
        // and averageLine 100.
        int averageLine = totalSize / lineCount + lines.itemsPerBand;
        // Guards the division below when every band measured zero.
        if (averageLine == 0) {
            return 1;
        }
        int linesPerViewport = viewportSize / averageLine;
        // Continuing the example, a viewport of 950 gives 9 lines; a viewport smaller than one
        // line still reports 1.
        return linesPerViewport >= 1 ? linesPerViewport : 1;
    }

    @Override
    public int getErrorCount() {
        return this.layout.owner.primary.getIntValue();
    }
}
