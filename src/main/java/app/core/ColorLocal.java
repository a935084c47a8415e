// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.ContentColorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import com.priviren.app.compose.ColorRoles;

/** The material3 colour-scheme locals and helpers (ColorSchemeKt) under the names the callers use. */
public final class ColorLocal {
    /**
     * Private so the class only serves its static fields and methods; nothing creates an instance.
     */
    private ColorLocal() {
    }

    /**
     * Each colour-scheme field below holds the value of the same
     * ColorSchemeKt.getLocalColorScheme() getter. A scheme provided through one of them is
     * therefore seen by a read through any other, and callers may use whichever name they hold.
     */
    public static final ProvidableCompositionLocal<ColorScheme> LOCAL_COLORS = ColorSchemeKt.getLocalColorScheme();
    /**
     * Despite its name, this field holds the colour-scheme local typed ColorScheme, like its
     * neighbours, not a text-style local.
     */
    public static final ProvidableCompositionLocal<ColorScheme> LocalTextStyle = ColorSchemeKt.getLocalColorScheme();
    public static final ProvidableCompositionLocal<ColorScheme> localScheme = ColorSchemeKt.getLocalColorScheme();
    public static final ProvidableCompositionLocal<ColorScheme> COLORS = ColorSchemeKt.getLocalColorScheme();
    /**
     * The only field here that holds the content-colour local; it carries a Color, not a
     * ColorScheme.
     */
    public static final ProvidableCompositionLocal<androidx.compose.ui.graphics.Color> localContentColor = ContentColorKt.getLocalContentColor();
    public static final ProvidableCompositionLocal<ColorScheme> key = ColorSchemeKt.getLocalColorScheme();
    public static final ProvidableCompositionLocal<ColorScheme> localColors = ColorSchemeKt.getLocalColorScheme();
    public static final ProvidableCompositionLocal<ColorScheme> local = ColorSchemeKt.getLocalColorScheme();
    public static final ProvidableCompositionLocal<ColorScheme> current = ColorSchemeKt.getLocalColorScheme();
    public static final ProvidableCompositionLocal<ColorScheme> LOCAL = ColorSchemeKt.getLocalColorScheme();
    public static final ProvidableCompositionLocal<ColorScheme> LocalColorScheme = ColorSchemeKt.getLocalColorScheme();
    public static final ProvidableCompositionLocal<ColorScheme> localColor = ColorSchemeKt.getLocalColorScheme();
    public static final ProvidableCompositionLocal<ColorScheme> localColorScheme = ColorSchemeKt.getLocalColorScheme();
    public static final ProvidableCompositionLocal<ColorScheme> colorSchemeLocal = ColorSchemeKt.getLocalColorScheme();
    public static final ProvidableCompositionLocal<ColorScheme> colorScheme = ColorSchemeKt.getLocalColorScheme();
    public static final ProvidableCompositionLocal<ColorScheme> colorsLocal = ColorSchemeKt.getLocalColorScheme();
    public static final ProvidableCompositionLocal<ColorScheme> colors = ColorSchemeKt.getLocalColorScheme();
    public static final ProvidableCompositionLocal<ColorScheme> KEY = ColorSchemeKt.getLocalColorScheme();
    public static final ProvidableCompositionLocal<ColorScheme> value = ColorSchemeKt.getLocalColorScheme();
    public static final ProvidableCompositionLocal<ColorScheme> provider = ColorSchemeKt.getLocalColorScheme();
    public static final ProvidableCompositionLocal<ColorScheme> colorLocal = ColorSchemeKt.getLocalColorScheme();
    public static final ProvidableCompositionLocal<ColorScheme> INSTANCE = ColorSchemeKt.getLocalColorScheme();
    public static final ProvidableCompositionLocal<ColorScheme> instance = ColorSchemeKt.getLocalColorScheme();
    public static final ProvidableCompositionLocal<ColorScheme> LocalColor = ColorSchemeKt.getLocalColorScheme();
    public static final ProvidableCompositionLocal<ColorScheme> CURRENT = ColorSchemeKt.getLocalColorScheme();
    public static final ProvidableCompositionLocal<ColorScheme> COLOR_SCHEME = ColorSchemeKt.getLocalColorScheme();
    public static final ProvidableCompositionLocal<ColorScheme> SCHEME = ColorSchemeKt.getLocalColorScheme();
    public static final ProvidableCompositionLocal<ColorScheme> LocalColors = ColorSchemeKt.getLocalColorScheme();
    public static final ProvidableCompositionLocal<ColorScheme> LOCAL_COLOR_SCHEME = ColorSchemeKt.getLocalColorScheme();
    public static final ProvidableCompositionLocal<ColorScheme> LOCAL_KEY = ColorSchemeKt.getLocalColorScheme();
    /**
     * The material3 Boolean local that says whether tonal elevation may tint surfaces; it is not a
     * colour-scheme local, though it comes from the same ColorSchemeKt.
     */
    public static final ProvidableCompositionLocal<Boolean> ENABLE_TINT_LOCAL = ColorSchemeKt.getLocalTonalElevationEnabled();

    /** contentColorFor(backgroundColor): the scheme's content colour for it, else the current content colour. */
    public static long contentColorFor(long backgroundColor, Composer composer) {
        // Reads both locals through composer.consume, so it must run during composition with the
        // caller's current composer. The scheme read from the local goes to
        // ColorRoles.contentColorFor along with the background, and the content colour read from
        // its local goes in as the fallback.
        return ColorRoles.contentColorFor((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()), backgroundColor,
                composer.consume(ContentColorKt.getLocalContentColor()));
    }

    /**
     * Another name for contentColorFor; it gives the same result for the same background and
     * composition.
     */
    public static long resolveContentColor(long backgroundColor, Composer composer) {
        return contentColorFor(backgroundColor, composer);
    }
    /** The app's text and border colours (AetherColors), which the app theme provides from its colour scheme. */
    public static final ProvidableCompositionLocal<AetherColors> localAetherColors = AetherColors.Local;
}
