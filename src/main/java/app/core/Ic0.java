// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.GenericFontFamily;

/** FontFamily.Companion's Monospace under its minified name. */
public final class Ic0 {
    private Ic0() {
    }

    public static final GenericFontFamily c = FontFamily.Companion.getMonospace();
}
