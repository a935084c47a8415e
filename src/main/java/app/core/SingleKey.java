/*
 * Holds one shared composable lambda, created once with a fixed key around ConfigKind.keyLambda.
 */
package app.core;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SingleKey {
    public static final ComposableLambdaImpl lambda1 = new ComposableLambdaImpl(-273204956, false, ConfigKind.keyLambda);
}
