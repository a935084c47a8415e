// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.ui.text.font.FontWeight;

/** FontWeight.Companion values under the names the callers use. */
public final class Weights {
    private Weights() {
    }

    public static final FontWeight bold = FontWeight.Companion.getBold();
    public static final FontWeight medium = FontWeight.Companion.getMedium();
    public static final FontWeight semiBold = FontWeight.Companion.getSemiBold();
}
