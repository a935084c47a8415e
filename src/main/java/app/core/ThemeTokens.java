package app.core;

public final class ThemeTokens {
    public final FontSpec fontLarge;
    public final FontSpec fontMedium;
    public final FontSpec fontSmall;
    public final ChildState shapes;
    public final ColorSet colors;
    public final DimenSet dimens;

    public ThemeTokens(
            FontSpec fontSmall, FontSpec fontMedium, ChildState shapes,
            ColorSet colors, DimenSet dimens, FontSpec fontLarge
    ) {
        this.fontSmall = fontSmall;
        this.fontMedium = fontMedium;
        this.shapes = shapes;
        this.colors = colors;
        this.dimens = dimens;
        this.fontLarge = fontLarge;
    }
}
