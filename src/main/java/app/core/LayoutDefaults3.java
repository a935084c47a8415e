/*
 * Holds layout constants: body and title typography tokens with their integer sizes, a color key,
 * and four float sizes set once in the static block.
 */
package app.core;

import androidx.compose.material3.tokens.TypographyKeyTokens;

public abstract class LayoutDefaults3 {
    public static final TypographyKeyTokens bodyFont = TypographyToken.BodySmall;
    public static final int bodySize = 19;
    public static final int colorKey = 11;
    public static final float defaultSize;
    public static final float largeSize;
    public static final float smallSize;
    public static final TypographyKeyTokens titleFont;
    public static final int titleSize = 18;
    public static final float wideSize;

    static {
        float EntryPointAccessors = AppHelpers.baseDp;
        float f = 72.0f;
        largeSize = f;
        float f2 = 52.0f;
        smallSize = f2;
        // defaultSize takes the same 72 as largeSize, so changing one leaves the other as is.
        defaultSize = f;
        float f3 = 96.0f;
        wideSize = f3;
        titleFont = TypographyToken.DisplayMedium;
    }
}
