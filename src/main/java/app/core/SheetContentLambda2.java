package app.core;

/**
 * Recomposition callback that calls owner.show again with the captured dismissible flag, modifier
 * and flags.
 */
public final class SheetContentLambda2 extends LambdaBase implements Function2 {
    public final SheetContent owner;
    public final boolean dismissible;
    public final Modifier2 scope;
    public final int flags;

    public SheetContentLambda2(SheetContent owner, boolean dismissible, Modifier2 scope, int flags) {
        super(2);
        this.owner = owner;
        this.dismissible = dismissible;
        this.scope = scope;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Bit 1 is always added to the captured flags before they are translated. The incoming int
        // argument is ignored.
        int changed = ComposeFlags.updateChangedFlags(this.flags | 1);
        Modifier2 modifier = this.scope;
        this.owner.show(this.dismissible, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
