/*
 * Layout node that measures one child and pads it along one axis. With alignmentLine set it works
 * on heights and positions the padding from that line; without one it works on widths. before and
 * after are converted with toPx, and NaN means that side adds nothing. The resulting size and a
 * PaddingLayout holding the offsets are handed back through the measurer.
 */
package app.core;


import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.MeasureResult;

import androidx.compose.ui.Modifier;

public final class AlignmentPaddingNode extends Modifier.Node implements MeasuringNode {
    public AlignmentGuide alignmentLine;

    public float before;

    public float after;

    @Override
    public final MeasureResult measure(LayoutMeasurer2 layoutMeasurer2, MeasurableChild measurable, long j) {
        int maxWidth;
        int minHeight;
        long childConstraints;
        AlignmentGuide alignmentLine = this.alignmentLine;
        float f = this.before;
        float f2 = this.after;
        if (alignmentLine != null) {
            maxWidth = 0;
            childConstraints = ConstraintUtils.createConstraints(j, 0, 0, 0, 0, 11);
        } else {
            maxWidth = 0;
            childConstraints = ConstraintUtils.createConstraints(j, 0, 0, 0, 0, 14);
        }
        Placeable placeable = measurable.measure(childConstraints);
        int iMeasure = placeable.measure(alignmentLine);
        // Integer.MIN_VALUE means the child reports no position for the line, so the line is taken
        // to be at 0.
        if (iMeasure == Integer.MIN_VALUE) {
            iMeasure = maxWidth;
        }
        // width is the child's size and maxHeight the constraint's maximum, both on the padded
        // axis: heights with a line, widths without.
        int width = alignmentLine != null ? placeable.availableHeight : placeable.availableWidth;
        int maxHeight = alignmentLine != null ? ConstraintUtils.maxHeight(j) : ConstraintUtils.maxWidth(j);
        if (!Float.isNaN(f)) {
            maxWidth = layoutMeasurer2.toPx(f);
        }
        // leading is the before distance minus the line position, clamped to the free space. For
        // example, with before at 24px, the line at 10, a child of 30 and a maximum of 100, this
        // gives clamp(14, 0, 70) = 14.
        int leading = RangeUtils.coerceIn(maxWidth - iMeasure, 0, maxHeight - width);
        // trailing is the after distance minus the stretch from the line to the child's far edge,
        // clamped to the space left after leading. Continuing the example with after at 40px: 40 -
        // 30 + 10 = 20, within 0..56, so trailing is 20.
        int trailing = RangeUtils.coerceIn((Float.isNaN(f2) ? 0 : layoutMeasurer2.toPx(f2)) - width + iMeasure, 0, (maxHeight - width) - leading);
        // The padded axis grows by leading + trailing but never below the minimum constraint. The
        // other axis keeps the child's measured size.
        int maxHeight2 = alignmentLine != null ? placeable.availableWidth : Math.max(placeable.availableWidth + leading + trailing, ConstraintUtils.minWidth(j));
        if (alignmentLine != null) {
            minHeight = Math.max(placeable.availableHeight + leading + trailing, ConstraintUtils.minHeight(j));
        } else {
            minHeight = placeable.availableHeight;
        }
        return layoutMeasurer2.measure(maxHeight2, minHeight, EmptyMapping.INSTANCE, new PaddingLayout(alignmentLine, f, leading, maxHeight2, trailing, placeable, minHeight));
    }
}
