/*
 * Composable body for a settings card. Unless skipping is allowed, it draws a ShadowedSurface
 * sized from ThemeDimens, using the given TaskScheduler, the background from ColorScheme3 and the
 * stroke width. Inside the surface, SettingsCardBody lays out the stored content, dismiss callback
 * and footer. Every value it needs is fixed at construction, so each call draws the same card.
 */
package app.core;

import com.priviren.app.compose.UiCalls;
import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class SettingsCardContent2 extends Lambda implements Function2 {
    public final TaskScheduler colorScheme;
    public final ColorScheme3 state;
    public final float strokeWidth;
    public final ComposableLambda content;
    public final Function2 onDismiss;
    public final ComposableLambda footer;

    public SettingsCardContent2(TaskScheduler colorScheme, ColorScheme3 state, float strokeWidth, ComposableLambda content, Function2 onDismiss, ComposableLambda footer) {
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
        // When the low two flag bits equal 2 and the composer allows skipping, the whole surface
        // is skipped and nothing is drawn again.
        if ((((Number) flagsArg).intValue() & 3) != 2 || !composer.getSkipping()) {
            Modifier sizedModifier = UiCalls.height(ThemeDimens.sheetHeight);
            long background = this.state.background;
            ComposableLambda footer = this.footer;
            ComposableLambda content = this.content;
            Function2 onDismiss = this.onDismiss;
            // Content, dismiss callback and footer are wrapped into one remembered lambda, so the
            // surface receives a single body.
            SurfaceStyles.ShadowedSurface(UiCalls.heightIn(sizedModifier, 0.0f, ThemeDimens.cardWidth, 1), this.colorScheme, background, 0L, this.strokeWidth, 0.0f, null, ActionParser.rememberLambda(-1706202235, new SettingsCardBody(content, onDismiss, footer), composer), composer, 12582918, 104);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
