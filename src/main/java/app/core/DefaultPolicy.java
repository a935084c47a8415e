/*
 * Holds one shared Compose lambda wrapper around ActionButtons.INSTANCE, created once at class
 * load.
 */
package app.core;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class DefaultPolicy {

    public static final ComposableLambdaImpl policy = new ComposableLambdaImpl(-813980923, false, ActionButtons.INSTANCE);
}
