package app.core;

/**
 * Replays one ContentRenderer.render call with the captured arguments. The int the composer passes
 * in is read but ignored.
 */
public final class ComposableContentWrapper extends LambdaBase implements Function2 {
    public final Thunk content;
    public final float elevation;
    public final ColorScheme3 border;
    public final TaskScheduler shape;
    public final Function2 onClick;
    public final ViewConfig typography;
    public final ComposableLambda4 title;
    public final ComposableLambda4 trailing;
    public final Modifier2 modifier;
    public final int flags;

    /**
     * The constructor parameter order differs from the field declaration order. The order matches
     * the render call: content and title first, flags last.
     */
    public ComposableContentWrapper(Thunk thunk, ComposableLambda4 titleLambda,
                                    Modifier2 modifier, Function2 function22,
                                    TaskScheduler taskScheduler, float f,
                                    ColorScheme3 colorScheme3,
                                    ViewConfig viewConfig, ComposableLambda4 trailingLambda, int i) {
        super(2);
        this.content = thunk;
        this.title = titleLambda;
        this.modifier = modifier;
        this.onClick = function22;
        this.shape = taskScheduler;
        this.elevation = f;
        this.border = colorScheme3;
        this.typography = viewConfig;
        this.trailing = trailingLambda;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int iSpreadBits;
        Composer sm = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is ORed into flags before spreadBits, so flags 6 becomes 7. The same value is used
        // on every call.
        iSpreadBits = AppHelpers4.spreadBits(this.flags | 1);
        ContentRenderer.render(
                this.content,
                this.title,
                this.modifier,
                this.onClick,
                this.shape,
                this.elevation,
                this.border,
                this.typography,
                this.trailing,
                sm,
                iSpreadBits);
        return Unit.INSTANCE;
    }
}
