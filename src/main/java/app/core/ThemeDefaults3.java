/*
 * Supplies default sizes, paddings, elevations and colors for buttons from a theme color scheme.
 * The three resolve methods build a ButtonColors set once per ThemeColors and keep it in a
 * separate cache field on that object. The composable helpers read the current scheme from the
 * composer and copy a cached set with the caller's colors, and rippleColor returns a stroke whose
 * color depends on a flag.
 */
package app.core;
import com.priviren.app.compose.UiCalls;

import androidx.compose.runtime.Composer;
import androidx.compose.material3.ButtonColors;
public abstract class ThemeDefaults3 {
    public static final AlignmentSpec contentPadding;
    public static final float iconSpacing;
    public static final float minHeight;
    public static final float smallHeight;
    public static final AlignmentSpec textPadding;

    static {
        // contentPadding holds 24, 8, 24, 8 and textPadding holds 12, 8, 12, 8, built from shared
        // locals so each pair repeats.
        float f = 24;
        float f2 = 8;
        contentPadding = new AlignmentSpec(f, f2, f, f2);
        UiCalls.paddingValues(16, f2, f, f2);
        float f3 = 12;
        textPadding = new AlignmentSpec(f3, f2, f3, f2);
        UiCalls.paddingValues(f3, f2, 16, f2);
        minHeight = 58;
        smallHeight = 40;
        float elevation = ButtonTokenValues.elevation;
        iconSpacing = f2;
    }

    public static ButtonColors resolveButtonColors(ThemeColors themeColors) {
        // Builds the set on first use and reuses it for the same ThemeColors; the disabled
        // container and label use their token colors at 12% and 38% alpha.
        ButtonColors colors = themeColors.buttonColorsCache;
        if (colors == null) {
            float elevation = ButtonTokenValues.elevation;
            colors = new ButtonColorSet(ColorSchemes.colorFor(themeColors, 26), ColorSchemes.colorFor(themeColors, ButtonTokenValues.labelColorKey), Color2.withAlpha(ColorSchemes.colorFor(themeColors, ButtonTokenValues.disabledContainerColorKey), 0.12f), Color2.withAlpha(ColorSchemes.colorFor(themeColors, ButtonTokenValues.disabledLabelColorKey), 0.38f));
            themeColors.buttonColorsCache = colors;
        }
        return colors;
    }

    public static ButtonElevationSet defaultShapes() {
        return new ButtonElevationSet(ButtonTokenValues.elevation, ButtonTokenValues.pressedElevation, ButtonTokenValues.focusedElevation, ButtonTokenValues.hoveredElevation, ButtonTokenValues.disabledElevation);
    }

    public static ButtonColors defaultButtonColors(Composer composer) {
        return resolveButtonColors((ThemeColors) composer.consume(ColorLocal.localScheme));
    }

    public static ButtonColors resolveTextColors(ThemeColors themeColors) {
        ButtonColors colors = themeColors.textColorsCache;
        if (colors == null) {
            long transparent = Color2.transparent;
            // The container and disabled container are transparent; only the content color and its
            // 38% disabled form come from the scheme.
            colors = new ButtonColorSet(transparent, ColorSchemes.colorFor(themeColors, 26), transparent, Color2.withAlpha(ColorSchemes.colorFor(themeColors, 18), 0.38f));
            themeColors.textColorsCache = colors;
        }
        return colors;
    }

    public static ButtonColors resolveOutlineColors(ThemeColors themeColors) {
        ButtonColors colors = themeColors.outlinedColorsCache;
        // Builds the same colors as resolveTextColors but caches them in outlinedColorsCache, so
        // the two sets are separate objects.
        if (colors == null) {
            long transparent = Color2.transparent;
            float outlineWidth = OutlineTokenValues.outlineWidth;
            colors = new ButtonColorSet(transparent, ColorSchemes.colorFor(themeColors, 26), transparent, Color2.withAlpha(ColorSchemes.colorFor(themeColors, 18), 0.38f));
            themeColors.outlinedColorsCache = colors;
        }
        return colors;
    }

    public static StrokeSpec rippleColor(boolean z, Composer composer) {
        long color;
        float width = OutlineTokenValues.outlineWidth;
        if (z) {
            // Each branch opens its own replace group so the composer keeps the two paths apart;
            // the false branch uses the same color at 12% alpha.
            composer.startReplaceGroup(-855870548);
            color = ColorSchemes.currentColor(24, composer);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-855783004);
            color = Color2.withAlpha(ColorSchemes.currentColor(24, composer), 0.12f);
            composer.endReplaceGroup();
        }
        return AppUtilsKt2.strokeOf(color, width);
    }

    public static ButtonColors buttonColors(long containerColor, long contentColor, Composer composer, int i) {
        // Bit 2 of the mask marks contentColor as defaulted and replaces it with UNSPECIFIED.
        if ((i & 2) != 0) {
            contentColor = Color2.UNSPECIFIED;
        }
        long unspecified = Color2.UNSPECIFIED;
        // Material3 ButtonColors.copy keeps the existing color wherever an argument is
        // unspecified, so only the passed colors override the cached defaults.
        return resolveButtonColors((ThemeColors) composer.consume(ColorLocal.localScheme)).copy(containerColor, contentColor, unspecified, unspecified);
    }

    public static ButtonColors colorsFor(long contentColor, Composer composer) {
        long unspecified = Color2.UNSPECIFIED;
        // Overrides only the content color of the outlined set.
        return resolveOutlineColors((ThemeColors) composer.consume(ColorLocal.localScheme)).copy(unspecified, contentColor, unspecified, unspecified);
    }

    public static ButtonColors colorsForPrimary(long containerColor, long contentColor, Composer composer, int i) {
        // Bit 1 marks containerColor as defaulted; the result starts from the text colors set.
        if ((i & 1) != 0) {
            containerColor = Color2.UNSPECIFIED;
        }
        long unspecified = Color2.UNSPECIFIED;
        return resolveTextColors((ThemeColors) composer.consume(ColorLocal.localScheme)).copy(containerColor, contentColor, unspecified, unspecified);
    }
}
