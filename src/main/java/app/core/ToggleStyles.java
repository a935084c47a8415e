/*
 * Holds two shared composable slots, made once at class load. Each wraps a ComposeSlotLambda
 * singleton with a fixed key and tracking turned off, so callers reuse the same instance.
 */
package app.core;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ToggleStyles {
    public static final ComposableLambdaImpl primary;
    public static final ComposableLambdaImpl secondary;

    static {
        ComposeSlotLambda composeSlotLambda = ComposeSlotLambda.saveButton;
        primary = new ComposableLambdaImpl(2018535408, false, composeSlotLambda);
        ComposeSlotLambda composeSlotLambda2 = ComposeSlotLambda.dismissCancelButton;
        secondary = new ComposableLambdaImpl(2119832738, false, composeSlotLambda2);
    }
}
