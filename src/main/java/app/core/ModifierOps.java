// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;

/**
 * Stateless static pass-throughs that return whatever the called function returns.
 */
public final class ModifierOps {
    /**
     * Private, because only the static members are used.
     */
    private ModifierOps() {
    }

    public static Modifier clip(Modifier modifier, Shape shape) { return ClipKt.clip(modifier, shape); }
    public static Modifier materialize(Composer composer, Modifier modifier) { return ComposedModifierKt.materializeModifier(composer, modifier); }
    /**
     * Returns radix unchanged when it lies in 2..36 and throws IllegalArgumentException otherwise;
     * for example, 16 passes and 1 throws.
     */
    public static int checkRadix(int radix) { return kotlin.text.CharsKt.checkRadix(radix); }

}
