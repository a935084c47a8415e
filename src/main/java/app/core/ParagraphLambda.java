package app.core;

public final class ParagraphLambda extends LambdaBase implements BinaryFunction {
    public final TeamUtils canvas;
    public final int flags;
    public final Modifier2 style;
    public final long offset;
    public final float width;

    public ParagraphLambda(TeamUtils canvas, Modifier2 style, float width, long offset, int flags) {
        super(2);
        this.canvas = canvas;
        this.style = style;
        this.width = width;
        this.offset = offset;
        this.flags = flags;
    }

    /**
     * The changed value in obj2 is ignored. flags, with bit 0 set, goes through NArg.nArg before
     * drawing the background with the stored style, width and offset.
     */
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Number) obj2).intValue();
        int iNArg = NArg.nArg(this.flags | 1);
        this.canvas.DrawBackground(this.style, this.width, this.offset, composer, iNArg);
        return UnitValue.INSTANCE;
    }
}
