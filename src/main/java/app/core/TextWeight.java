// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.ui.text.font.FontWeight;

/** FontWeight.Companion values under the names the callers use. */
public final class TextWeight {
    private TextWeight() {
    }

    public static final FontWeight EMPHASIS = FontWeight.Companion.getSemiBold();
    public static final FontWeight MEDIUM = FontWeight.Companion.getMedium();
    public static final FontWeight TITLE = FontWeight.Companion.getSemiBold();
    public static final FontWeight badgeWeight = FontWeight.Companion.getBold();
    public static final FontWeight emphasized = FontWeight.Companion.getSemiBold();
    public static final FontWeight medium = FontWeight.Companion.getMedium();
    public static final FontWeight roleWeight = FontWeight.Companion.getMedium();
    public static final FontWeight strong = FontWeight.Companion.getBold();
    public static final FontWeight titleWeight = FontWeight.Companion.getSemiBold();
}
