/*
 * Two shared ComposableLambdaImpl instances wrapping the scope and level content lambdas, built
 * once when the class loads.
 */
package app.core;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SharedLambdas {
    public static final ComposableLambdaImpl lambda1 = new ComposableLambdaImpl(-345563438, false, ConfigScope.scopeContent);
    public static final ComposableLambdaImpl lambda2 = new ComposableLambdaImpl(1597321709, false, ConfigLevel.levelContent);
}
