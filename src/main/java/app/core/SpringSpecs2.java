/*
 * Holds one shared, untracked composable lambda that wraps ActionParams.SPEC under a fixed key.
 */
package app.core;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SpringSpecs2 {
    public static final ComposableLambdaImpl springSpec = new ComposableLambdaImpl(1367279781, false, ActionParams.SPEC);
}
