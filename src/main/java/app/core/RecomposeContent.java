package app.core;

/**
 * Re-invokes Dropdown.Content with the captured arguments. Bit 1 is forced into changed before it
 * is spread.
 */
public final class RecomposeContent extends LambdaBase implements Function2 {
    public final Modifier2 modifier;
    public final int changed;
    public final float shape;
    public final ComposableLambda content;

    public RecomposeContent(Modifier2 modifier, float f, ComposableLambda composableLambda, int i) {
        super(2);
        this.modifier = modifier;
        this.shape = f;
        this.content = composableLambda;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        Dropdown.Content(this.modifier, this.shape, this.content, (Composer) obj, AppHelpers4.spreadBits(this.changed | 1));
        return Unit.a;
    }
}
