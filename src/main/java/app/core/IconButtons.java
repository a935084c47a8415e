// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * material3's IconButton under the names the callers use. The callers pass the arguments and masks of
 * the form without a shape parameter, which material3 1.4 hides; {@link #call} passes them to the
 * current form with the default shape: the content's changed bits move up one parameter slot and the
 * shape's default bit is set. The callers' other IconButtons members (actionButton,
 * skillsIcon, entryRow, and iconButton with an icon and a label) are the app's own composables and are
 * not written here.
 */
public final class IconButtons {
    private IconButtons() {}

    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors, MutableInteractionSource interactionSource, Function2 content, Composer composer, int changed, int defaults) { call(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults); }
    public static void IconButton(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors, MutableInteractionSource interactionSource, Function2 content, Composer composer, int changed, int defaults) { call(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults); }
    public static void plainIconButton(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors, MutableInteractionSource interactionSource, Function2 content, Composer composer, int changed, int defaults) { call(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults); }
    public static void button(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors, MutableInteractionSource interactionSource, Function2 content, Composer composer, int changed, int defaults) { call(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults); }

    private static void call(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors, MutableInteractionSource interactionSource, Function2 content, Composer composer, int changed, int defaults) {
        // Parameter 5 (content) moves to slot 6; slot 5 is the shape, left to its default.
        int changedNow = (changed & 0xFFFF) | ((changed & (0x7 << 16)) << 3);
        int defaultsNow = (defaults & 0x1F) | 0x20;
        IconButtonKt.IconButton(onClick, modifier, enabled, colors, interactionSource, null, content, composer, changedNow, defaultsNow);
    }
}
