/*
 * Holds shared theme constants: three ColorValue colours, each with 1.0 as its fourth component,
 * and one TaggedHandler.
 */
package app.core;

import androidx.compose.ui.graphics.Color;

public abstract class ThemeColors {
    public static final Color accentColor = new ColorValue(0.4f, 0.0f, 0.2f, 1.0f);
    public static final Color baseColor = new ColorValue(0.0f, 0.0f, 0.2f, 1.0f);
    public static final Color highlightColor = new ColorValue(0.4f, 0.0f, 1.0f, 1.0f);
    public static final TaggedHandler progressIndicator = new TaggedHandler(14);
}
