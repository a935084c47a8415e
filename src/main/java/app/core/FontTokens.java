/*
 * Holds one shared ComposableLambdaImpl wrapping FontFactories.defaultFactory, created once at
 * class load.
 */
package app.core;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class FontTokens {
    public static final ComposableLambdaImpl Default = new ComposableLambdaImpl(1725342889, false, FontFactories.defaultFactory);
}
