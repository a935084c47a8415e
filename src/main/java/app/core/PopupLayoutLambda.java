package app.core;

public final class PopupLayoutLambda extends LambdaBase implements TripleFunction {
    public final int kind;
    public final Callback2 callback;
    public final Object target;

    public PopupLayoutLambda(Callback2 callback2, Object target, int kind) {
        super(3);
        this.kind = kind;
        this.callback = callback2;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                LayoutMeasurer2 measureScope = (LayoutMeasurer2) obj;
                Constraints measured = ((ValueSource2) obj2).measure(((PackedConstraints) obj3).value);
                if (measureScope.isLookingAhead()) {
                    Object value = ((ChildState) this.target).state.getValue();
                    boolean visible = ((Boolean) ((UnaryFunction) this.callback).invoke(value)).booleanValue();
                    // During lookahead a hidden child reports a zero size.
                    long size = 0;
                    if (visible) {
                        size = (((long) measured.width) << 32) | (measured.height & 4294967295L);
                    }
                    return measureScope.layout((int) (size >> 32), (int) (size & 4294967295L), EmptyMap.INSTANCE, new PlacementLambda(measured, 1));
                }
                return measureScope.layout(measured.width, measured.height, EmptyMap.INSTANCE, new PlacementLambda(measured, 1));
            default:
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Number) obj3).intValue();
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Switch.render((ComposableLambda4) this.callback, (Function2) this.target, composer, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
