/*
 * Exposes three shared composable content slots, created once when the class is initialised. Each
 * wraps a singleton content block in a ComposableLambdaImpl with a fixed key and tracking turned
 * off, so every caller reuses the same instance.
 */
package app.core;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ButtonContentStyles {
    public static final ComposableLambdaImpl primary;
    public static final ComposableLambdaImpl secondary;
    public static final ComposableLambdaImpl tertiary;

    static {
        ScreenContentLambda4 screenContentLambda4 = ScreenContentLambda4.primaryContent;
        primary = new ComposableLambdaImpl(-1853541450, false, screenContentLambda4);
        ActionButtons actionButtons = ActionButtons.modelPickerDoneButton;
        secondary = new ComposableLambdaImpl(-1283712140, false, actionButtons);
        ScreenContentLambda4 screenContentLambda42 = ScreenContentLambda4.tertiaryContent;
        tertiary = new ComposableLambdaImpl(-76717299, false, screenContentLambda42);
    }
}
