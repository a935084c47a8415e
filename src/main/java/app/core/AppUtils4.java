// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AppUtils4 {
    private AppUtils4() {
    }

    /** material3 IconButton(onClick, modifier, enabled, colors, interactionSource, content). */
    public static void ClickableBox(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors, MutableInteractionSource interactionSource, Function2 content, Composer composer, int changed, int defaults) {
        // The callers use the overload without a shape: the shape takes its default (mask bit 0x20) and the
        // content change bits move up one slot.
        IconButtonKt.IconButton(onClick, modifier, enabled, colors, interactionSource, null, content, composer, (changed & 0x7FFF) | ((changed & 0x38000) << 3), defaults | 0x20);
    }

    /** material3 IconButton(onClick, modifier, enabled, colors, interactionSource, content). */
    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors, MutableInteractionSource interactionSource, Function2 content, Composer composer, int changed, int defaults) {
        // The callers use the overload without a shape: the shape takes its default (mask bit 0x20) and the
        // content change bits move up one slot.
        IconButtonKt.IconButton(onClick, modifier, enabled, colors, interactionSource, null, content, composer, (changed & 0x7FFF) | ((changed & 0x38000) << 3), defaults | 0x20);
    }
}
