/*
 * Composable lambda that draws a themed scaffold from values captured at construction. On each
 * call it either skips, or wraps the captured snackbar content and content holder into a keyed
 * composable lambda. It then looks up one token color and passes the lambda, that color and the
 * captured shape, color, elevation and content values to ThemedScaffold in a fixed order.
 */
package app.chat;

import app.core.ComposeContent;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ThemedScaffoldContent extends Lambda implements Function2 {
    public final long $borderColor;
    public final Function2 $bottomBarContent;
    public final ComposeContent $colorScheme;
    public final long $contentColor;
    public final float $elevation;
    public final Function2 $fabContent;
    public final Function2 $floatingActionButtonPosition;
    public final long $focusedShadowColor;
    public final Function2 $snackbarContent;
    public final Shape $top;
    public final long $topBarContent;

    /**
     * Parameters are stored under field names that do not follow their order: function2 goes to
     * $bottomBarContent and j to $topBarContent.
     */
    public ThemedScaffoldContent(Function2 function2, Function2 function22, Function2 function23, Shape shapeSpec, long j, float f, long j2, long j3, long j4, Function2 function24, ComposeContent composeContent) {
        super(2);
        this.$top = shapeSpec;
        this.$topBarContent = j;
        this.$bottomBarContent = function2;
        this.$floatingActionButtonPosition = function22;
        this.$fabContent = function23;
        this.$elevation = f;
        this.$contentColor = j2;
        this.$borderColor = j3;
        this.$focusedShadowColor = j4;
        this.$snackbarContent = function24;
        this.$colorScheme = composeContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips only when the low two flag bits equal 2 and the composer allows skipping.
        if ((((Number) obj2).intValue() & 3) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        ComposeContent composeContent = this.$colorScheme;
        // The fixed key ties this lambda to its slot across recompositions; selector 1 chooses how
        // ThemedScaffoldLambda uses the captured pair.
        ComposeContent composableLambda = ScopeKt.composableLambda(1163543932, new ThemedScaffoldLambda(this.$snackbarContent, composeContent, 1), composer);
        int accent = ThemeTokens.accent;
        long tokenColor = ColorUtils.colorForToken(26, composer);
        long j = this.$borderColor;
        // The token color is read on every composition, not captured, and fills the slot between
        // $elevation and $contentColor.
        ThemedScaffoldKt.ThemedScaffold(composableLambda, null, this.$bottomBarContent, this.$floatingActionButtonPosition, this.$fabContent, this.$top, this.$topBarContent, this.$elevation, tokenColor, this.$contentColor, j, this.$focusedShadowColor, composer, 6, 0);
        return Unit.INSTANCE;
    }
}
