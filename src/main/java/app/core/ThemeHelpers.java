// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.runtime.Composer;

public final class ThemeHelpers {
    private ThemeHelpers() {
    }

    public static boolean isSystemDark(Composer composer) { return DarkThemeKt.isSystemInDarkTheme(composer, 0); }
}
