// R8-merged helper class: each member calls the library function it stands for.
package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;

public final class ModifierHelper {
    private ModifierHelper() {
    }

    public static Modifier clip(Modifier modifier, Shape shape) { return ClipKt.clip(modifier, shape); }
    public static Modifier materialize(Composer composer, Modifier modifier) { return ComposedModifierKt.materializeModifier(composer, modifier); }
}
