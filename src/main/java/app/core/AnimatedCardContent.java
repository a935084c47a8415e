/*
 * Composable body for an animated card. It wraps the captured slot and trailing content into one
 * composable lambda, reads the current theme color, and passes these together with the captured
 * header, content, footer, shape provider, colors and elevation to CardScaffold.layout. All inputs
 * are fixed at construction, so each recomposition only re-runs the layout call.
 */
package app.core;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class AnimatedCardContent extends Lambda implements Function2 {

    public final Function2 header;
    public final Function2 content;
    public final Function2 footer;
    public final ShapeProvider colors;
    public final long containerColor;
    public final float elevation;
    public final long borderColor;
    public final long contentColor;
    public final long disabledColor;
    public final Function2 trailing;
    public final ComposableLambdaImpl slot;

    public AnimatedCardContent(Function2 header, Function2 content, Function2 footer, ShapeProvider colors, long containerColor, float elevation, long borderColor, long contentColor, long disabledColor, Function2 trailing, ComposableLambdaImpl slot) {
        super(2);
        this.header = header;
        this.content = content;
        this.footer = footer;
        this.colors = colors;
        this.containerColor = containerColor;
        this.elevation = elevation;
        this.borderColor = borderColor;
        this.contentColor = contentColor;
        this.disabledColor = disabledColor;
        this.trailing = trailing;
        this.slot = slot;
    }

    @Override
    public final Object invoke(Object rawComposer, Object changed) {
        Composer composer = (Composer) rawComposer;
        // When the low two bits of the changed mask equal 2, no argument changed. If the composer
        // is also skipping, the whole group is skipped and the earlier output is kept.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposableLambdaImpl slotContent = this.slot;
            Function2 trailingContent = this.trailing;
            ContentSlot2 contentSlot2 = new ContentSlot2(1, slotContent, trailingContent);
            // The integer key marks this group across recompositions. It must stay constant for
            // state held inside the nested slot content to survive.
            ComposableLambdaImpl contentSlot = ActionParser.composableLambda(1163543932, contentSlot2, composer);
            int tokenValue = CardTokens.value;
            // The theme color is looked up from the composition on every call rather than
            // captured, so it follows theme changes. It is passed to the scaffold between
            // elevation and border color.
            long themeColor = ColorLocal.color(26, composer);
            long contentColor = this.contentColor;
            CardScaffold.layout(contentSlot, null, this.header, this.content, this.footer, this.colors, this.containerColor, this.elevation, themeColor, this.borderColor, contentColor, this.disabledColor, composer, 6, 0);
        }
        return Unit.INSTANCE;
    }
}
