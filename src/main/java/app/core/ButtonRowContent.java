package app.core;

public final class ButtonRowContent extends ArityLambda implements PairFunction {
    public final int index;
    public final Modifier2 modifier;
    public final long primaryColor;
    public final long secondaryColor;
    public final TripleFunction overlay;
    public final PairFunction footer;
    public final ComposableLambda4 content;
    public final int changed;
    public final int defaults;

    public ButtonRowContent(int index, Modifier2 modifier, long primaryColor, long secondaryColor, TripleFunction overlay, PairFunction footer, ComposableLambda4 content, int changed, int defaults) {
        super(2);
        this.index = index;
        this.modifier = modifier;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.overlay = overlay;
        this.footer = footer;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        ComposerHandle sm = (ComposerHandle) composerObj;
        ((Number) changedObj).intValue();
        ButtonRowRenderer.render(this.index, this.modifier, this.primaryColor, this.secondaryColor, this.overlay, this.footer, this.content, sm, AppHelpers4.spreadBits(this.changed | 1), this.defaults);
        return UnitResult.INSTANCE;
    }
}
