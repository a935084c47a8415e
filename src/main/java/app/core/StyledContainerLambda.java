package app.core;

/**
 * Captures StyledContainer's arguments so that a restart can call it again with the same values.
 */
public final class StyledContainerLambda extends LambdaBase implements Function2 {
    public final long background;
    public final float elevation;
    public final long contentColor;
    public final int level;
    public final Modifier2 modifier;
    public final int changed;

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The restart passes the caller's flags with bit 0 set, spread into the form
        // StyledContainer expects.
        int $force = AppHelpers4.spreadBits(this.changed | 1);
        ArcDrawer.StyledContainer(this.modifier, this.background, this.contentColor, this.level, this.elevation, composer, $force);
        return Unit.INSTANCE;
    }

    public StyledContainerLambda(Modifier2 modifier2, long background, long contentColor, int level, float elevation, int i) {
        super(2);
        this.modifier = modifier2;
        this.background = background;
        this.contentColor = contentColor;
        this.level = level;
        this.elevation = elevation;
        this.changed = i;
    }
}
