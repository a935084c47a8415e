/*
 * Holds a theme's tokens as an immutable set: three font families, a Transition held as shapes, a
 * ColorSet and a DimenSet.
 */
package app.core;

import androidx.compose.ui.text.font.FontFamily;

import androidx.compose.animation.core.Transition;

public final class ThemeTokens {
    public final FontFamily fontLarge;
    public final FontFamily fontMedium;
    public final FontFamily fontSmall;
    public final Transition shapes;
    public final ColorSet colors;
    public final DimenSet dimens;

    /**
     * Constructor parameter order differs from field order, with fontLarge passed last. Positional
     * callers must follow this order, or the font sizes end up swapped.
     */
    public ThemeTokens(
            FontFamily fontSmall, FontFamily fontMedium, Transition shapes,
            ColorSet colors, DimenSet dimens, FontFamily fontLarge
    ) {
        this.fontSmall = fontSmall;
        this.fontMedium = fontMedium;
        this.shapes = shapes;
        this.colors = colors;
        this.dimens = dimens;
        this.fontLarge = fontLarge;
    }
}
