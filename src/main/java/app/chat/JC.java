// R8-merged helper class: each member calls the library function it stands for.
package app.chat;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** The material3 colour-scheme local under the names the callers use. */
public final class JC {
    private JC() {
    }

    public static final ProvidableCompositionLocal<ColorScheme> a_3 = ColorSchemeKt.getLocalColorScheme();
}
