package app.core;

public final class SizeFunction extends LambdaBase implements UnaryFunction {
    public final SizedLayoutNode layoutNode;
    public final IconSizeModifier modifier;
    public final float parentHeight;

    public SizeFunction(SizedLayoutNode smallIcon, IconSizeModifier modifier, float parentHeight) {
        super(1);
        this.layoutNode = smallIcon;
        this.modifier = modifier;
        this.parentHeight = parentHeight;
    }

    @Override
    public final Object invoke(Object o) {
        MeasureScope scope = (MeasureScope) o;
        DismissCallback offset = this.modifier.offsetState;
        float parentWidth = offset != null ? ((Number) offset.getValue()).floatValue() : parentHeight;
        MeasureScope.placeWithDirection(scope, this.layoutNode, (int) (parentWidth), 0);
        return Unit.INSTANCE;
    }
}
