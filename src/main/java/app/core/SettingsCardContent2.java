package app.core;

/**
 * Composable body that draws a shadowed surface sized by theme dimensions. SettingsCardBody
 * renders content, onDismiss and footer inside it.
 */
public final class SettingsCardContent2 extends LambdaBase implements Function2 {
    public final TaskScheduler colorScheme;
    public final ColorScheme3 state;
    public final float strokeWidth;
    public final ComposableLambda5 content;
    public final Function2 onDismiss;
    public final ComposableLambda5 footer;

    public SettingsCardContent2(TaskScheduler colorScheme, ColorScheme3 state, float strokeWidth, ComposableLambda5 content, Function2 onDismiss, ComposableLambda5 footer) {
        super(2);
        this.colorScheme = colorScheme;
        this.state = state;
        this.strokeWidth = strokeWidth;
        this.content = content;
        this.onDismiss = onDismiss;
        this.footer = footer;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        // This two-argument body masks the flags with 3 and skips on 2. The three-argument lambdas
        // use 17 and 16.
        if ((((Number) flagsArg).intValue() & 3) != 2 || !composer.D()) {
            Modifier2 sizedModifier = androidx.compose.foundation.layout.c.n(ThemeDimens.sheetHeight);
            // The background colour comes from state, not from colorScheme.
            long background = this.state.background;
            ComposableLambda5 footer = this.footer;
            ComposableLambda5 content = this.content;
            Function2 onDismiss = this.onDismiss;
            SurfaceStyles.ShadowedSurface(androidx.compose.foundation.layout.c.i(sizedModifier, 0.0f, ThemeDimens.cardWidth, 1), this.colorScheme, background, 0L, this.strokeWidth, 0.0f, null, ActionParser.rememberLambda(-1706202235, new SettingsCardBody(content, onDismiss, footer), composer), composer, 12582918, 104);
        } else {
            composer.U();
        }
        return Unit.INSTANCE;
    }
}
