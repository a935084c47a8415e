/*
 * Decides, item by item, whether a flow layout keeps the next item on the current line or wraps,
 * and whether the resulting line is the last the container can hold. wrapInfo checks the line
 * limit, the cross-axis space, the items-per-line limit and the main-axis space. For a wrap it
 * runs once more for the next line with fresh main-axis space. Both constructors store the same
 * fields, in different parameter orders.
 */
package app.core;

import androidx.compose.foundation.layout.FlowLayoutBuildingBlocks;

/**
 * Decides where items wrap into a new line. Sizes and positions are packed into a long:
 * the high 32 bits hold the main axis value, the low 32 bits the cross axis value.
 */
public final class SegmentCursor {
    public final int maxItemsInLine;
    public final Object overflow;
    public final long constraints;
    public final int maxLines;
    public final int mainAxisSpacing;
    public final int crossAxisSpacing;

    public SegmentCursor(int maxItemsInLine, OverflowState overflow, long constraints, int maxLines, int mainAxisSpacing, int crossAxisSpacing) {
        this.maxItemsInLine = maxItemsInLine;
        this.overflow = overflow;
        this.constraints = constraints;
        this.maxLines = maxLines;
        this.mainAxisSpacing = mainAxisSpacing;
        this.crossAxisSpacing = crossAxisSpacing;
    }

    public AppHelpers ellipsisInfo(FlowLayoutBuildingBlocks.WrapInfo wrapInfo, boolean hasNext, int lineIndex, int crossAxisSize, int mainAxisSize, int itemCount) {
        if (!wrapInfo.lastInContainer) {
            return null;
        }
        ((OverflowState) overflow).getClass();
        OverflowType type = OverflowType.Clip;
        return null;
    }

    public FlowLayoutBuildingBlocks.WrapInfo wrapInfo(boolean hasNext, int itemsInLine, long remaining, PackedIntPair nextSize, int lineIndex, int totalCrossAxisSize, int currentLineCrossAxisSize, boolean isWrappingRound, boolean isEllipsisWrap) {
        int nextCrossAxisSize = totalCrossAxisSize + currentLineCrossAxisSize;
        // No next item: the method wraps and marks the line as last.
        if (nextSize == null) {
            return new LineWrap(true, true);
        }
        ((OverflowState) overflow).getClass();
        OverflowType type = OverflowType.Clip;
        OverflowType type1 = OverflowType.Clip;
        // Reaching maxLines ends the container, as does too little cross-axis space for the item.
        if (lineIndex < this.maxLines) {
            long packedValue = nextSize.value;
            if ((int) (remaining & 0xffffffffL) - (int) (packedValue & 0xffffffffL) >= 0) {
                // A line's first item always stays, whatever its main size. Later items stay only
                // below maxItemsInLine and while the main space allows: with 100 main left, an
                // item of 40 and two of three allowed items placed, it stays.
                if (itemsInLine == 0 || itemsInLine < this.maxItemsInLine && (int) (remaining >> 32) - (int) (packedValue >> 32) >= 0) {
                    Math.max(currentLineCrossAxisSize, (int) (packedValue & 0xffffffffL));
                    return new LineWrap(false, false);
                }
                // When called with isWrappingRound true, an item that does not fit ends the
                // container instead of looking ahead again.
                if (isWrappingRound) {
                    return new LineWrap(true, true);
                }
                // The next line gets the full main-axis maximum and the cross space left after
                // this line and the spacing: 50 left, a line of 20 and spacing 8 leave 22. The
                // item's main size drops by mainAxisSpacing.
                long nextRemaining = PackedIntPair.pack(ConstraintMath.mainAxisMax(constraints), (int) (remaining & 0xffffffffL) - crossAxisSpacing - currentLineCrossAxisSize);
                long nextItemSize = PackedIntPair.pack((int) (packedValue >> 32) - mainAxisSpacing, (int) (packedValue & 0xffffffffL));
                FlowLayoutBuildingBlocks.WrapInfo nextLine = wrapInfo(hasNext, 0, nextRemaining, new PackedIntPair(nextItemSize), lineIndex + 1, nextCrossAxisSize, 0, true, false);
                // The item wraps. The look-ahead's lastInContainer tells whether the new line
                // still fits within maxLines and the cross space.
                return new LineWrap(true, nextLine.lastInContainer);
            }
        }
        return new LineWrap(true, true);
    }

    public SegmentCursor(LayoutSpec overflow, int maxItemsInLine, int maxLines, int mainAxisSpacing, int crossAxisSpacing, long constraints) {
        this.overflow = overflow;
        this.maxItemsInLine = maxItemsInLine;
        this.maxLines = maxLines;
        this.mainAxisSpacing = mainAxisSpacing;
        this.crossAxisSpacing = crossAxisSpacing;
        this.constraints = constraints;
    }
}
