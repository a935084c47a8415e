package app.core;

/**
 * Restart lambda that calls ResourceSource.render again with the captured arguments. All three
 * kinds make the identical call.
 */
public final class ActionInvoker3 implements Function2 {
    public final int $externalRef;
    public final boolean first;
    public final String label;
    public final ComposableLambda4 modifier;
    public final String second;
    public final int this$0;

    public ActionInvoker3(String label, boolean first, String second, ComposableLambda4 modifier, int externalRef, int kind) {
        this.this$0 = kind;
        this.label = label;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.$externalRef = externalRef;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.this$0) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The captured bits are forwarded with bit 0 forced on.
                int spreadBits = AppHelpers4.spreadBits(this.$externalRef | 1);
                ComposableLambda4 content = this.modifier;
                ResourceSource.render(this.label, this.first, this.second, content, composer, spreadBits);
                return Unit.INSTANCE;
            case 1:
                Composer composerOne = (Composer) obj;
                ((Integer) obj2).intValue();
                int spreadBitsOne = AppHelpers4.spreadBits(this.$externalRef | 1);
                ComposableLambda4 contentOne = this.modifier;
                ResourceSource.render(this.label, this.first, this.second, contentOne, composerOne, spreadBitsOne);
                return Unit.INSTANCE;
            default:
                Composer composerOther = (Composer) obj;
                ((Integer) obj2).intValue();
                int spreadBitsOther = AppHelpers4.spreadBits(this.$externalRef | 1);
                ComposableLambda4 contentOther = this.modifier;
                ResourceSource.render(this.label, this.first, this.second, contentOther, composerOther, spreadBitsOther);
                return Unit.INSTANCE;
        }
    }
}
