// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.ui.text.font.FontWeight;

/** FontWeight.Companion values under the names the callers use. */
public final class FontWeightValues {
    private FontWeightValues() {
    }

    public static final FontWeight e = FontWeight.Companion.getW500();
    public static final FontWeight f = FontWeight.Companion.getW600();
    public static final FontWeight g = FontWeight.Companion.getW700();
    public static final FontWeight h = FontWeight.Companion.getW800();
}
