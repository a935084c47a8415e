package app.core;

public final class SizeMeasurePolicy extends AbstractCollector implements MeasureNode {
    public ChatSession cache;
    public BinaryFunction resolver;
    public Orientation holder;
    public boolean needsRemeasure;

    @Override
    public final void onReset() {
        this.needsRemeasure = false;
    }

    @Override
    public final MeasureOutcome measure(LayoutMeasurer2 measureScope, ValueSource2 measurable, long constraints) {
        PlaceableBox placeable = measurable.measure(constraints);
        if (!measureScope.isLookahead() || !this.needsRemeasure) {
            MeasuredSize measuredSize = new MeasuredSize(
                    MountUi.packLongs(
                            placeable.availableWidth,
                            placeable.availableHeight
                    )
            );
            AuthCallbackResult newSize = (AuthCallbackResult) this.resolver.invoke(
                    measuredSize,
                    new ConstraintsValue(constraints)
            );
            this.cache.update((LayoutValue) newSize.first, newSize.second);
        }
        this.needsRemeasure = measureScope.isLookahead() || this.needsRemeasure;
        int width = placeable.availableWidth;
        int height = placeable.availableHeight;
        LayoutContent2 placement = new LayoutContent2(measureScope, this, placeable, 7);
        return measureScope.layout(width, height, EmptyMapValue.INSTANCE, placement);
    }
}
