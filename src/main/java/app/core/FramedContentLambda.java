package app.core;

public final class FramedContentLambda extends LambdaBase implements BinaryFunction {
    public final float $height;
    public final DragHandleComponent $layout;
    public final int $opacity;
    public final float $spacing;
    public final long $textColor;
    public final Modifier2 $uiModifier;
    public final TaskScheduler $verticalAlignment;

    public FramedContentLambda(DragHandleComponent dragHandleComponent, Modifier2 modifier2, float f, float f2, TaskScheduler taskScheduler, long j, int i) {
        super(2);
        this.$layout = dragHandleComponent;
        this.$uiModifier = modifier2;
        this.$spacing = f;
        this.$height = f2;
        this.$verticalAlignment = taskScheduler;
        this.$textColor = j;
        this.$opacity = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Number) obj2).intValue();
        // Sets bit 0, the force flag, so DragHandle runs again and does not skip.
        int size$iv = this.$opacity | 1;
        long j = this.$textColor;
        this.$layout.DragHandle(this.$uiModifier, this.$spacing, this.$height, this.$verticalAlignment, j, composer, AppHelpers4.spreadBits(size$iv));
        return UnitValue.INSTANCE;
    }
}
