// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;

/** ComposedModifierKt and ClipKt under their minified names. */
public final class ModifierCalls {
    private ModifierCalls() {
    }

    public static Modifier D(Composer composer, Modifier modifier) { return ComposedModifierKt.materializeModifier(composer, modifier); }

    public static Modifier r(Modifier modifier, Shape shape) { return ClipKt.clip(modifier, shape); }

    public static Modifier s(Modifier modifier) { return ClipKt.clipToBounds(modifier); }
}
