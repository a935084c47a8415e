package app.core;

/**
 * Shared font family constants. Each named family carries a platform family name and a display
 * name.
 */
public abstract class FontFamilies {
    public static final DefaultFamily defaultFamily = new DefaultFamily();
    public static final NamedFontFamily sansSerif = new NamedFontFamily("sans-serif", "FontFamily.SansSerif");
    public static final NamedFontFamily monospace = new NamedFontFamily("monospace", "FontFamily.Monospace");
}
