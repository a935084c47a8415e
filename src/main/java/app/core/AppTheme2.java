// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** The material3 colour-scheme local under the name the callers use. */
public final class AppTheme2 {
    private AppTheme2() {
    }

    public static final ProvidableCompositionLocal<ColorScheme> localColors = ColorSchemeKt.getLocalColorScheme();
}
