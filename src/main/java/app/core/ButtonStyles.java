/*
 * Holds one shared composable lambda that wraps the primary button style, built once when the
 * class is initialized.
 */
package app.core;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ButtonStyles {
    public static final ComposableLambdaImpl defaultButton;

    static {
        ButtonStyle buttonStyle = ButtonStyle.PRIMARY;
        defaultButton = new ComposableLambdaImpl(-1524796689, false, buttonStyle);
        new ComposableLambdaImpl(2066864887, false, ButtonStyle.SECONDARY);
    }
}
