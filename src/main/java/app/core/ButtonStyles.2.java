package app.core;

/**
 * Each style is built once when the class loads and shared by every caller. Each wraps a content
 * lambda under its own fixed integer key.
 */
public abstract class ButtonStyles {
    public static final ComposableLambda4 primary;
    public static final ComposableLambda4 secondary;
    public static final ComposableLambda4 tertiary;

    static {
        ScreenContentLambda4 screenContentLambda4 = ScreenContentLambda4.primaryContent;
        primary = new ComposableLambda4(-1853541450, screenContentLambda4, false);
        ActionButtons actionButtons = ActionButtons.modelPickerDoneButton;
        secondary = new ComposableLambda4(-1283712140, actionButtons, false);
        ScreenContentLambda4 screenContentLambda42 = ScreenContentLambda4.tertiaryContent;
        tertiary = new ComposableLambda4(-76717299, screenContentLambda42, false);
    }
}
