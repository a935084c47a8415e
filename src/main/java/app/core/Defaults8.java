/*
 * Class loading constructs four composable lambdas, each with a fixed key and the untracked flag;
 * only the last, built on ConfigLevel.third, is kept as preset.
 */
package app.core;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class Defaults8 {
    public static final ComposableLambdaImpl preset;

    static {
        new ComposableLambdaImpl(1119035734, false, ConfigLevel.first);
        new ComposableLambdaImpl(1062170388, false, ConfigLevel.second);
        new ComposableLambdaImpl(1208342900, false, ConfigScope.content);
        preset = new ComposableLambdaImpl(670052654, false, ConfigLevel.third);
    }
}
