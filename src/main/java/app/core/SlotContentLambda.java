package app.core;

/**
 * Captures every argument of SlotLayouts.render so the same call can be repeated with the original
 * inputs.
 */
public final class SlotContentLambda extends LambdaBase implements BinaryFunction {
    public final BinaryFunction contentA;
    public final Modifier2 modifier;
    public final BinaryFunction contentB;
    public final ComposableLambda4 contentC;
    public final ColorScheme3 state;
    public final TextStyleSpec style;
    public final float alpha;
    public final ComposableLambda4 contentD;
    public final int changed;

    public SlotContentLambda(Modifier2 modifier2, BinaryFunction function2, BinaryFunction function22, ComposableLambda4 composableLambda4, ColorScheme3 colorScheme3, TextStyleSpec textStyle, float f, ComposableLambda4 composableLambda42, int i) {
        super(2);
        this.modifier = modifier2;
        this.contentA = function2;
        this.contentB = function22;
        this.contentC = composableLambda4;
        this.state = colorScheme3;
        this.style = textStyle;
        this.alpha = f;
        this.contentD = composableLambda42;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Number) p2).intValue();
        // The captured flags with the low bit set replace the caller's flags. p2 is read but its
        // value is not used.
        int $changed = AppHelpers4.spreadBits(this.changed | 1);
        SlotLayouts.render(this.modifier, this.contentA, this.contentB, this.contentC, this.state, this.style, this.alpha, this.contentD, (UiComposer) p1, $changed);
        return UnitValue.INSTANCE;
    }
}
