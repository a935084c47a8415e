/*
 * Forwards every argument unchanged to material3's Switch, so any caller holding this name draws
 * the standard switch.
 */
package androidx.compose.material3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** material3 Switch under the name the bot editor's body calls it by (R8's a_2.a). */
public final class a_2 {
    private a_2() {
    }

    /**
     * changed and defaults pass straight through, so their bits must already follow Switch's own
     * parameter order.
     */
    public static void a(boolean checked, Function1 onCheckedChange, Modifier modifier, Function2 thumbContent, boolean enabled, SwitchColors colors, MutableInteractionSource interactionSource, Composer composer, int changed, int defaults) {
        SwitchKt.Switch(checked, onCheckedChange, modifier, thumbContent, enabled, colors, interactionSource, composer, changed, defaults);
    }
}
