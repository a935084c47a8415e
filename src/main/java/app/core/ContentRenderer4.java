/*
 * Captures every argument of one ActionParser.renderCard call: title, Modifier, TextStyle,
 * content, sizes and a ConfigRef. invoke replays the call with the Composer it receives, so the
 * card can be composed again with unchanged inputs.
 */
package app.core;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentRenderer4 implements Function2 {
    public final UnaryFunction $content;
    public final TextStyle $contentColor;
    public final int $contentWindowInsets;
    public final boolean $enabled;
    public final int $height;
    public final ConfigRef $modifier;
    public final String $title;
    public final int $usage;
    public final Modifier $usagePerTensor;
    public final int $width;

    /**
     * Parameter order matches the argument order of renderCard, except the Composer and flags,
     * which renderCard takes last.
     */
    public ContentRenderer4(String title, Modifier usagePerTensor, TextStyle contentColor, UnaryFunction content, int usage, boolean enabled, int width, int height, ConfigRef modifier, int contentWindowInsets) {
        this.$title = title;
        this.$usagePerTensor = usagePerTensor;
        this.$contentColor = contentColor;
        this.$content = content;
        this.$usage = usage;
        this.$enabled = enabled;
        this.$width = width;
        this.$height = height;
        this.$modifier = modifier;
        this.$contentWindowInsets = contentWindowInsets;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // $contentWindowInsets holds the caller's flags. OR-ing in bit 0 and passing the result
        // through updateChangedFlags yields the flags for this re-run, which go last to
        // renderCard. The changed argument only has getClass called on it.
        int spreadBits = RecomposeScopeImplKt.updateChangedFlags(this.$contentWindowInsets | 1);
        int height = this.$height;
        ConfigRef configRef = this.$modifier;
        ActionParser.renderCard(this.$title, this.$usagePerTensor, this.$contentColor, this.$content, this.$usage, this.$enabled, this.$width, height, configRef, (Composer) composer, spreadBits);
        return Unit.INSTANCE;
    }
}
