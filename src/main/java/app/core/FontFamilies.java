/*
 * Exposes shared Compose font family objects: the default family plus generic sans-serif and
 * monospace families. MONOSPACE is a second name for the same monospace instance, not a copy.
 */
package app.core;
import androidx.compose.ui.text.font.DefaultFontFamily;
import androidx.compose.ui.text.font.GenericFontFamily;

public abstract class FontFamilies {
    public static final DefaultFontFamily defaultFamily = new DefaultFontFamily();
    public static final GenericFontFamily sansSerif = new GenericFontFamily("sans-serif", "FontFamily.SansSerif");
    public static final GenericFontFamily monospace = new GenericFontFamily("monospace", "FontFamily.Monospace");
    public static final GenericFontFamily MONOSPACE = monospace;
}
