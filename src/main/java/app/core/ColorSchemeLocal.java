// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** The material3 colour-scheme local under the names the callers use. */
public final class ColorSchemeLocal {
    private ColorSchemeLocal() {
    }

    public static final ProvidableCompositionLocal<ColorScheme> a_4 = ColorSchemeKt.getLocalColorScheme();
}
