/*
 * Holds one composable lambda wrapping ThemeLambdas.DEFAULT, created once with a fixed key and
 * tracking off.
 */
package app.core;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ProtoSerializerDefaults {
    public static final ComposableLambdaImpl DEFAULT_CONTENT = new ComposableLambdaImpl(-1131826196, false, ThemeLambdas.DEFAULT);
}
