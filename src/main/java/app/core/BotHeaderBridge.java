package app.core;

/**
 * A deferred call that forwards its captured arguments to BotHeaderLayout.render.
 */
public final class BotHeaderBridge extends LambdaBase implements BinaryFunction {
    public final BinaryFunction content;
    public final Thunk clickHandler;
    public final Modifier2 modifier;
    public final BinaryFunction prefix;
    public final BinaryFunction suffix;
    public final boolean enabled;
    public final ColorScheme6 style;
    public final PaletteColors padding;
    public final CacheTask indication;
    public final int changedFlags;

    public BotHeaderBridge(BinaryFunction content, Thunk clickHandler, Modifier2 modifier, BinaryFunction prefix, BinaryFunction suffix, boolean enabled, ColorScheme6 style, PaletteColors padding, CacheTask indication, int changedFlags) {
        // The 2 matches the two arguments invoke accepts.
        super(2);
        this.content = content;
        this.clickHandler = clickHandler;
        this.modifier = modifier;
        this.prefix = prefix;
        this.suffix = suffix;
        this.enabled = enabled;
        this.style = style;
        this.padding = padding;
        this.indication = indication;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeScope composer = (ComposeScope) obj;
        ((Number) obj2).intValue();
        // The int passed to invoke is read but not used. Render receives the flags captured at
        // construction, with bit 0 set, after spreadBits.
        final int i = AppHelpers4.spreadBits(this.changedFlags | 1);
        PaletteColors colors = this.padding;
        CacheTask indication = this.indication;
        BotHeaderLayout.render(this.content, this.clickHandler, this.modifier, this.prefix, this.suffix, this.enabled, this.style, colors, indication, composer, i);
        return UnitValue.INSTANCE;
    }
}
