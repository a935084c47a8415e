// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.ui.text.font.FontWeight;

/** FontWeight.Companion values under the names the callers use. */
public final class FontWeights {
    /**
     * The private constructor keeps the class a holder of static constants only, so it is never
     * instantiated.
     */
    private FontWeights() {
    }

    /**
     * Nine of the names here resolve to the same FontWeight.Companion.getSemiBold() value, which
     * Compose defines as W600: EMPHASIS, EMPHASIZED, SEMI_BOLD, SemiBold, emphasis, emphasized,
     * semiBold, title and titleWeight.
     */
    public static final FontWeight EMPHASIS = FontWeight.Companion.getSemiBold();
    public static final FontWeight EMPHASIZED = FontWeight.Companion.getSemiBold();
    public static final FontWeight SEMI_BOLD = FontWeight.Companion.getSemiBold();
    /**
     * STRONG, bold and strong all hold getBold() (W700), so changing one name's weight leaves the
     * other two alone.
     */
    public static final FontWeight STRONG = FontWeight.Companion.getBold();
    public static final FontWeight SemiBold = FontWeight.Companion.getSemiBold();
    public static final FontWeight bold = FontWeight.Companion.getBold();
    public static final FontWeight emphasis = FontWeight.Companion.getSemiBold();
    public static final FontWeight emphasized = FontWeight.Companion.getSemiBold();
    /**
     * linkWeight and medium both hold getMedium() (W500).
     */
    public static final FontWeight linkWeight = FontWeight.Companion.getMedium();
    public static final FontWeight medium = FontWeight.Companion.getMedium();
    /** W400, which Compose documents as Normal / Regular. */
    public static final FontWeight regular = FontWeight.Companion.getNormal();
    public static final FontWeight semiBold = FontWeight.Companion.getSemiBold();
    public static final FontWeight strong = FontWeight.Companion.getBold();
    public static final FontWeight title = FontWeight.Companion.getSemiBold();
    public static final FontWeight titleWeight = FontWeight.Companion.getSemiBold();
}
