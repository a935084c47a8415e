/*
 * Holds shared layout constants: base size, spacing, maximum lines for title, body and subtitle
 * text, the body text style and the icon size.
 */
package app.core;

public abstract class LayoutDefaults {
    public static final float baseSize = SizeTokens.baseSize;
    public static final float defaultSpacing = 48;
    public static final int titleMaxLines = 3;
    public static final int bodyMaxLines = 4;
    public static final int subtitleMaxLines = 4;
    public static final TextStyleToken bodyStyle = TextStyleToken.BodyMedium;
    public static final float iconSize = (float) 68.0d;
}
