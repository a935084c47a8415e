package app.core;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ThemeDefaults7 {
    /**
     * Shared composable lambda wrapping ConfigScope.DEFAULT, created once with a fixed key.
     */
    public static final ComposableLambdaImpl DEFAULT_THEME = new ComposableLambdaImpl(2077293704, false, ConfigScope.DEFAULT);
}
