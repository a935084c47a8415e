/*
 * Layout node that pads its single child. measure converts the four paddings to whole pixels and
 * shrinks the incoming constraints by the horizontal and vertical totals before measuring the
 * child. It then reports the child size plus the padding, clamped to the original constraints, and
 * hands placement to a SwitchLambda that holds this node and the measured child.
 */
package app.core;

import androidx.compose.ui.layout.MeasureResult;

import androidx.compose.ui.Modifier;

public final class PaddingModifier2 extends Modifier.Node implements MeasuringNode {
    public float paddingStart;
    public float paddingTop;
    public float paddingEnd;
    public float paddingBottom;
    public boolean rtl;

    @Override
    public final MeasureResult measure(LayoutMeasurer2 measureScope, ValueSource2 measurable, long constraints) {
        int startPx = measureScope.roundToPx(paddingStart);
        int horizontal = measureScope.roundToPx(paddingEnd) + startPx;
        int topPx = measureScope.roundToPx(paddingTop);
        int vertical = measureScope.roundToPx(paddingBottom) + topPx;
        // Example: 8 px start and 12 px end give horizontal = 20, so the constraints are offset by
        // -20 horizontally before the child is measured.
        SizedLayoutNode placeable = measurable.measure(ConstraintMath.offset(-horizontal, -vertical, constraints));
        int itemWidth = placeable.width + horizontal;
        // The padding is added back and the width is clamped, so a 100 px child with 20 px padding
        // asks for 120 px but never exceeds the original maximum.
        int constrainWidth = ConstraintMath.constrainWidth(itemWidth, constraints);
        int itemHeight = placeable.height + vertical;
        int height = ConstraintMath.constrainHeight(itemHeight, constraints);
        SwitchLambda onscreenAction = new SwitchLambda(this, 21, placeable);
        return measureScope.measure(constrainWidth, height, EmptyMapHolder.EMPTY, onscreenAction);
    }
}
