package app.core;

public abstract class ThemeDefaults7 {
    /**
     * Shared default theme lambda, built once at class load.
     */
    public static final ComposableLambda4 DEFAULT_THEME = new ComposableLambda4(2077293704, ConfigScope.DEFAULT, false);
}
