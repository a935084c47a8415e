package app.core;

public final class ParamsLambda implements BinaryFunction {
    public final ColorSpec color;
    public final ShapeSpec shape;
    public final boolean visible;
    public final String text;
    public final AlignmentKey onClick;
    public final Modifier2 style;
    public final LongBinaryOp modifier;
    public final FontSpec font;
    public final float weight;
    public final int flags;

    /**
     * Captures every argument so that invoke can call ContentPainterItem again with the same
     * values.
     */
    public ParamsLambda(FontSpec font, Modifier2 style, ColorSpec color, String text, AlignmentKey onClick, LongBinaryOp modifier, float weight, ShapeSpec shape, boolean visible, int flags) {
        this.font = font;
        this.style = style;
        this.color = color;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.weight = weight;
        this.shape = shape;
        this.visible = visible;
        this.flags = flags;
    }

    /**
     * The changed value in obj2 is read but ignored. The stored flags, with bit 0 set, go through
     * NArg.nArg.
     */
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer;
        ((Number) obj2).intValue();
        composer = (UiComposer) obj;
        int iNArg = NArg.nArg(this.flags | 1);
        ShapeSpec shape = this.shape;
        boolean z = this.visible;
        AppUtils.ContentPainterItem(this.font, this.style, this.color, this.text, this.onClick, this.modifier, this.weight, shape, z, composer, iNArg);
        return UnitValue.INSTANCE;
    }
}
