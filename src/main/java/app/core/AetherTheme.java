// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** The material3 colour-scheme local under the names the callers use (LocalTextStyle is read as a ColorScheme by all its callers). */
public final class AetherTheme {
    private AetherTheme() {
    }

    public static final ProvidableCompositionLocal<ColorScheme> LOCAL_COLORS = ColorSchemeKt.getLocalColorScheme();
    public static final ProvidableCompositionLocal<ColorScheme> LocalTextStyle = ColorSchemeKt.getLocalColorScheme();
}
