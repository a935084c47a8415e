// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;

/** MaterialTheme.colorScheme and MaterialTheme.typography, read through the composer. */
public final class Theme {
    private Theme() {
    }

    public static ColorScheme colors(Composer composer) { return MaterialTheme.INSTANCE.getColorScheme(composer, 6); }

    public static Typography typography(Composer composer) { return MaterialTheme.INSTANCE.getTypography(composer, 6); }
}
