package app.core;

/**
 * Holds one shared instance created when the class loads.
 */
public final class ThemeDefaults2 {
    /**
     * Built with argument 1 and shared by every reader of this field.
     */
    public static final AppServices3 defaultSpacing = new AppServices3(1);
}
