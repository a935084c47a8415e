package app.core;

/**
 * Replays ProviderCardContent.render with the arguments captured at construction.
 */
public final class ProviderCardRenderer extends LambdaBase implements Function2 {
    public final boolean isActive;
    public final Thunk content;
    public final boolean showHeader;
    public final boolean showFooter;
    public final boolean isCompact;
    public final String title;
    public final ColorScheme3 model;
    public final ComposableLambda4 modifier;
    public final int changedFlags;

    public ProviderCardRenderer(boolean isActive, Thunk content, boolean showHeader, boolean showFooter, boolean isCompact, String title, ColorScheme3 model, ComposableLambda4 modifier, int changed) {
        super(2);
        this.isActive = isActive;
        this.content = content;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.isCompact = isCompact;
        this.title = title;
        this.model = model;
        this.modifier = modifier;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The captured flags with bit 0 set, passed through spreadBits, are used instead of the
        // caller's value.
        int changed = AppHelpers4.spreadBits(this.changedFlags | 1);
        boolean active = this.isActive;
        Thunk content2 = this.content;
        boolean header = this.showHeader;
        boolean showFooter = this.showFooter;
        boolean isCompact = this.isCompact;
        String title = this.title;
        ComposableLambda4 modifier = this.modifier;
        ProviderCardContent.render(active, content2, header, showFooter, isCompact, title, model, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
