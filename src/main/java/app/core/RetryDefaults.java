/*
 * Holds one composable lambda, created once in the static initializer around
 * DefaultCallback.INSTANCE with a fixed key and a false flag.
 */
package app.core;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class RetryDefaults {
    public static final ComposableLambdaImpl retryPolicy;

    static {
        DefaultCallback defaultCallback = DefaultCallback.INSTANCE;
        retryPolicy = new ComposableLambdaImpl(-1092249270, false, defaultCallback);
    }
}
