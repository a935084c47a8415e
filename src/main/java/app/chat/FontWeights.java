// R8-merged helper class: each member calls the library function it stands for.
package app.chat;

import androidx.compose.ui.text.font.FontWeight;

/** FontWeight.Companion values under the names the callers use. */
public final class FontWeights {
    private FontWeights() {
    }

    public static final FontWeight emphasis = FontWeight.Companion.getSemiBold();
}
