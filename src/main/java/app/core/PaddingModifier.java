package app.core;

public final class PaddingModifier implements LayoutMeasurer, ModifierNode, ParentDataModifier {
    public final EntityCounter paddingValues;
    public final MutableState3 paddingState;
    public final MutableState3 densityState;

    /**
     * Both states start with the given values. applyTo later replaces them with values derived
     * from the padding resolved from the scope.
     */
    public PaddingModifier(EntityCounter paddingValues) {
        this.paddingValues = paddingValues;
        this.paddingState = ComposeSupport.mutableStateOf(paddingValues);
        this.densityState = ComposeSupport.mutableStateOf(paddingValues);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaddingModifier)) {
            return false;
        }
        // Equality and hashCode use only paddingValues and ignore both states.
        return AppUtilsKt2.objectsEqual(((PaddingModifier) other).paddingValues, this.paddingValues);
    }

    @Override
    public final MeasureOutcome measure(LayoutMeasurer2 measure, ValueSource2 measurable, long constraints) {
        MutableState3 state = this.paddingState;
        int start = ((EntityCounter) state.getValue()).countWhere(measure, measure.getLayoutDirection());
        int top = ((EntityCounter) state.getValue()).countAll(measure);
        int end = ((EntityCounter) state.getValue()).countPendingWhere(measure, measure.getLayoutDirection());
        int bottom = ((EntityCounter) state.getValue()).countPending(measure);
        int horizontal = end + start;
        int vertical = bottom + top;
        // The child is measured against constraints shrunk by the total insets, and the size is
        // then grown back and clamped. For example, with start 8, end 8 and max width 100, the
        // child gets at most 84, and 84 + 16 = 100.
        SizedLayoutNode placeable = measurable.resolve(Constraints.offsetBy(-horizontal, -vertical, constraints));
        int constrainedWidth = Constraints.constrainWidth(placeable.availableWidth + horizontal, constraints);
        int constrainedHeight = Constraints.constrainHeight(placeable.availableHeight + vertical, constraints);
        // The child is placed offset by start and top.
        DrawLambda drawLambda = new DrawLambda(placeable, start, top, 0);
        return measure.measure(constrainedWidth, constrainedHeight, EmptyMap.EMPTY, drawLambda);
    }

    @Override
    public final void applyTo(ValueProvider scope) {
        EntityCounter padding = (EntityCounter) scope.resolve(ComposeUtils.sharedCache);
        EntityCounter paddingValues = this.paddingValues;
        // measure reads only paddingState, so this write is what changes the insets on the next
        // measure pass.
        this.paddingState.setValue(new ClampedDifference(paddingValues, padding));
        this.densityState.setValue(new MaxMeasurePolicy(padding, paddingValues));
    }

    @Override
    public final int hashCode() {
        return this.paddingValues.hashCode();
    }
}
