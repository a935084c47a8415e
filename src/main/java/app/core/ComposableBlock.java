/*
 * A two-argument composable lambda that draws button content from ButtonDefaults with the captured
 * enabled and selected flags, indication and colour scheme. Each call either skips or emits that
 * content once, then returns Unit.
 */
package app.core;

import androidx.compose.material3.ButtonDefaults;

import androidx.compose.foundation.Indication;

import androidx.compose.material3.ColorScheme;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ComposableBlock extends Lambda implements Function2 {
    public final boolean $enabled;
    public final boolean $selected;
    public final Indication $leading;
    public final ColorScheme $colors;

    public ComposableBlock(boolean enabled, boolean selected, Indication leading, ColorScheme colors) {
        super(2);
        this.$enabled = enabled;
        this.$selected = selected;
        this.$leading = leading;
        this.$colors = colors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument is the changed-bits integer: when its low two bits equal 2 and the
        // composer reports it may skip, nothing is emitted; otherwise the content is drawn at the
        // default width and height.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ButtonDefaults defaults = ButtonDefaults.INSTANCE;
            Modifier.Companion modifier = Modifier.Companion;
            SizeSpec sizeSpec = ComposeHelpers2.ofSize(3, composer);
            float width = ButtonDefaults.defaultWidth;
            float height = ButtonDefaults.defaultHeight;
            defaults.Content(this.$enabled, this.$selected, this.$leading, modifier, this.$colors, sizeSpec, width, height, composer, 114822144, 0);
        }
        return Unit.INSTANCE;
    }
}
