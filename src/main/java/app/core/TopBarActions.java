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
 * material3 IconButton in the six-parameter form the first commit calls (onClick, modifier, enabled, colors,
 * interactionSource, content). Material3 1.4 adds a shape before the content, so the caller's masks are moved
 * the way Kotlin lays them out: the content's three changed bits go one slot up and the shape takes its default.
 */
public final class TopBarActions {
    private TopBarActions() {
    }

    public static void iconAction(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors, MutableInteractionSource interactionSource, Function2 content, Composer composer, int changed, int defaults) {
        int movedChanged = (changed & 0xFFFF) | (((changed >> 16) & 7) << 19);
        int movedDefaults = (defaults & 31) | ((defaults & 32) << 1) | 32;
        IconButtonKt.IconButton(onClick, modifier, enabled, colors, interactionSource, null, content, composer, movedChanged, movedDefaults);
    }
}
