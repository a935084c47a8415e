/*
 * Holds one shared ComposableBlock wrapping DefaultContents.THEME.
 */
package app.core;

public abstract class ThemeDefaults4 {
    public static final ComposableBlock defaults = new ComposableBlock(-91331245, DefaultContents.THEME, false);
}
