package app.core;

public final class RenderContent extends LambdaBase implements Function2 {
    public final Modifier2 $content;
    public final float $horizontalSpacing;
    public final long $verticalSpacing;
    public final int $index;

    public RenderContent(Modifier2 modifier2, float f, long j, int i) {
        super(2);
        this.$content = modifier2;
        this.$horizontalSpacing = f;
        this.$verticalSpacing = j;
        this.$index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The low bit is forced on in $index before the flags are handed back with the same
        // captured values.
        Alignment.drawContent(this.$content, this.$horizontalSpacing, this.$verticalSpacing, composer, IntLength.updateChangedFlags(this.$index | 1));
        return Unit.INSTANCE;
    }
}
