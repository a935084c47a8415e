package app.core;

public abstract class ThemeColors {
    public static final ColorValue accentColor = new ColorValue(0.4f, 0.0f, 0.2f, 1.0f);
    public static final ColorValue baseColor = new ColorValue(0.0f, 0.0f, 0.2f, 1.0f);
    public static final ColorValue highlightColor = new ColorValue(0.4f, 0.0f, 1.0f, 1.0f);
    public static final TaggedHandler progressIndicator = new TaggedHandler(14);
}
