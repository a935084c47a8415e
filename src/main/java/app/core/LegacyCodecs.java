/*
 * Holds one composable lambda wrapping ThemeLambdas.LEGACY_CONTENT, created once with a fixed key
 * and tracking off.
 */
package app.core;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class LegacyCodecs {
    public static final ComposableLambdaImpl CONTENT = new ComposableLambdaImpl(-860995255, false, ThemeLambdas.LEGACY_CONTENT);
}
