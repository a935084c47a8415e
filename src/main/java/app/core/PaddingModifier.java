/*
 * Pads a layout node by window insets. applyTo resolves the insets already provided through
 * ComposeUtils.sharedCache, stores a ClampedDifference of this node's insets and those in
 * paddingState, and stores a MaxMeasurePolicy of both in densityState. measure reads paddingState
 * for the four sides, shrinks the incoming constraints by their sums and measures the child. It
 * then grows the child's size back and hands the child, with its start and top offsets, to
 * DrawLambda. Both states hold the raw insets until applyTo runs, and equality and hashing depend
 * only on the insets passed in.
 */
package app.core;


import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.MeasureResult;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.WindowInsets;
import kotlin.collections.MapsKt;

import androidx.compose.ui.layout.ParentDataModifier;

import androidx.compose.ui.unit.Constraints;
import androidx.compose.runtime.MutableState;

public final class PaddingModifier implements LayoutMeasurer, Modifier.Node, ParentDataModifier {
    public final WindowInsets paddingValues;
    public final MutableState paddingState;
    public final MutableState densityState;

    /**
     * Both states start from the constructor's insets, so a measure before any applyTo pads by the
     * full insets.
     */
    public PaddingModifier(WindowInsets paddingValues) {
        this.paddingValues = paddingValues;
        this.paddingState = ComposeSupport.mutableStateOf(paddingValues);
        this.densityState = ComposeSupport.mutableStateOf(paddingValues);
    }

    /**
     * Only paddingValues is compared, which keeps equals consistent with hashCode.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaddingModifier)) {
            return false;
        }
        return AppUtilsKt2.objectsEqual(((PaddingModifier) other).paddingValues, this.paddingValues);
    }

    @Override
    public final MeasureResult measure(LayoutMeasurer2 measure, Measurable measurable, long constraints) {
        MutableState state = this.paddingState;
        // The four reads give start, top, end and bottom; start and end also take the layout
        // direction.
        int start = ((WindowInsets) state.getValue()).countWhere(measure, measure.getLayoutDirection());
        int top = ((WindowInsets) state.getValue()).countAll(measure);
        int end = ((WindowInsets) state.getValue()).countPendingWhere(measure, measure.getLayoutDirection());
        int bottom = ((WindowInsets) state.getValue()).countPending(measure);
        int horizontal = end + start;
        int vertical = bottom + top;
        // The child loses the padding from its constraints. With horizontal 24 and vertical 10, a
        // max width of 300 becomes 276 and a max height of 200 becomes 190.
        Placeable placeable = measurable.resolve(Constraints.offsetBy(-horizontal, -vertical, constraints));
        // The padded size is clamped back into the incoming constraints. A child 276 wide plus 24
        // gives 300, and it never exceeds the max.
        int constrainedWidth = Constraints.constrainWidth(placeable.availableWidth + horizontal, constraints);
        int constrainedHeight = Constraints.constrainHeight(placeable.availableHeight + vertical, constraints);
        // The child is handed on with the start and top amounts as its offsets, so the leading and
        // top padding sit before it.
        DrawLambda drawLambda = new DrawLambda(placeable, start, top, 0);
        return measure.measure(constrainedWidth, constrainedHeight, MapsKt.emptyMap(), drawLambda);
    }

    @Override
    public final void applyTo(ValueProvider scope) {
        WindowInsets padding = (WindowInsets) scope.resolve(ComposeUtils.sharedCache);
        WindowInsets paddingValues = this.paddingValues;
        // densityState is refreshed from the same two insets in the same call, so both states
        // always reflect one resolution.
        this.paddingState.setValue(new ClampedDifference(paddingValues, padding));
        this.densityState.setValue(new MaxMeasurePolicy(padding, paddingValues));
    }

    @Override
    public final int hashCode() {
        return this.paddingValues.hashCode();
    }
}
