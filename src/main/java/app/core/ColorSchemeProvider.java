/*
 * Resolves five colors from a ColorScheme once and caches them on the scheme, and lets composable
 * code read the current scheme and override those colors. createColors takes its base values from
 * resolveColors and then replaces all five through copy.
 */
package app.core;

import androidx.compose.material3.ColorScheme;

import androidx.compose.material3.tokens.ElevationTokens;

import androidx.compose.material3.tokens.ShapeTokens;
import androidx.compose.runtime.Composer;

public abstract class ColorSchemeProvider {
    public static final float defaultStrokeWidth = ColorTokenIndices.DEFAULT_STROKE_WIDTH;

    static {
        int shapeValue = ShapeTokens.value;
        int elevationValue = ElevationTokens.value;
    }

    public static LongSpacing resolveColors(ColorScheme wh) {
        LongSpacing withColor = wh.cache;
        // The first call for a scheme resolves the tokens and stores the result in cache; later
        // calls return the stored object.
        if (withColor == null) {
            float strokeWidth = ColorTokenIndices.DEFAULT_STROKE_WIDTH;
            long first = ColorLocal.resolveColor(wh, 35);
            long second = ColorLocal.resolveColor(wh, ColorTokenIndices.SECOND_TOKEN);
            long third = ColorLocal.resolveColor(wh, ColorTokenIndices.THIRD_TOKEN);
            long fourth = ColorLocal.resolveColor(wh, ColorTokenIndices.FOURTH_TOKEN);
            long fifth = ColorLocal.resolveColor(wh, ColorTokenIndices.FIFTH_TOKEN);
            withColor = new LongSpacing(first, second, third, fourth, fifth);
            wh.cache = withColor;
        }
        return withColor;
    }

    public static LongSpacing createColors(long primary, long secondary, Composer composer, int i) {
        long primary2;
        // Bit 2 of i picks the default: i = 2 ignores secondary and uses Color2.DEFAULT_COLOR,
        // while i = 0 keeps it. The last three colors are always the default.
        long secondaryFinal = (i & 2) != 0 ? Color2.DEFAULT_COLOR : secondary;
        long defaultColor = Color2.DEFAULT_COLOR;
        primary2 = primary;
        LongSpacing result = ColorSchemeProvider.resolveColors((ColorScheme) composer
                                .consume(ColorLocal.LOCAL_KEY)).copy(primary2, secondaryFinal, defaultColor,
                                defaultColor, defaultColor);
        return result;
    }
}
