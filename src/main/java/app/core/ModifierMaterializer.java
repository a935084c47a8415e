// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;

/**
 * Both members pass straight to materializeModifier, so they return the same result for the same
 * composer and modifier.
 */
public final class ModifierMaterializer {
    /**
     * Private, because only the static members are used.
     */
    private ModifierMaterializer() {
    }

    /**
     * Resolves composed modifier elements against the current composition.
     */
    public static Modifier materialize(Composer composer, Modifier modifier) { return ComposedModifierKt.materializeModifier(composer, modifier); }
    public static Modifier materializeModifierScoped(Composer composer, Modifier modifier) { return ComposedModifierKt.materializeModifier(composer, modifier); }
}
