/*
 * Static holder for one component's tokens: two heights, two integer color keys and a label font,
 * all fixed when the class is initialised.
 */
package app.core;

public abstract class SizeConstants {

    public static final float indicatorHeight;

    public static final int colorKey;

    public static final float containerHeight;

    public static final int labelColorKey;

    public static final TypographyKey labelFont;

    static {
        indicatorHeight = (float) 3.0d;
        // Reads the token holders so they are initialised in this order.
        StyleToken styleToken = StyleTokens.DEFAULT;
        colorKey = 35;
        float dimension = DimensionTokens.DEFAULT;
        containerHeight = (float) 48.0d;
        labelColorKey = 26;
        labelFont = TypographyKey.TitleSmall;
    }
}
