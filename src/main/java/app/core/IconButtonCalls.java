// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconButtonCalls {
    private IconButtonCalls() {
    }

    /**
     * material3 IconButton(onClick, modifier, enabled, colors, interactionSource, content), the form without
     * a shape that the library keeps for compiled callers only: the call goes to the current IconButton with
     * its default shape, the content's changed bits (param 5) and default bit moved to param 6.
     */
    public static void h(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors, MutableInteractionSource interactionSource, Function2 content, Composer composer, int changed, int defaults) {
        int changedNow = (changed & 0xFFFF) | (((changed >> 16) & 7) << 19);
        int defaultsNow = (defaults & 0x1F) | 0x20 | ((defaults & 0x20) << 1);
        IconButtonKt.IconButton(onClick, modifier, enabled, colors, interactionSource, null, content, composer, changedNow, defaultsNow);
    }
}
