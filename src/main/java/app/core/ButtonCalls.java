// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Holds a single static forwarder to material3's Button and no state, so calling it does exactly
 * what calling Button directly does.
 */
public final class ButtonCalls {
    /**
     * Private and empty so no instance can be made from outside; the class is only reached through
     * its static method.
     */
    private ButtonCalls() {
    }

    /** material3 Button. */
    public static void f(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors, ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, MutableInteractionSource interactionSource, Function3 content, Composer composer, int changed, int defaults) {
        // Passes every argument through in Button's own parameter order; changed and defaults are
        // bit masks laid out by that order, so moving an argument here would make Button read the
        // wrong bits for it.
        ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content, composer, changed, defaults);
    }
}
