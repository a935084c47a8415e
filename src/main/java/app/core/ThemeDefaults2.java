/*
 * Three names for the same Composer.Companion.getEmpty marker object.
 */
package app.core;
import androidx.compose.runtime.Composer;

public final class ThemeDefaults2 {
    public static final Object defaultSpacing = Composer.Companion.getEmpty();
    public static final Object EMPTY = defaultSpacing;
    public static final Object empty = defaultSpacing;
}
