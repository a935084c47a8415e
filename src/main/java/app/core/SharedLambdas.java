package app.core;

/**
 * Two ComposableLambda4 singletons, built at class load and shared.
 */
public abstract class SharedLambdas {
    public static final ComposableLambda4 lambda1 = new ComposableLambda4(-345563438, ConfigScope.scopeContent, false);
    public static final ComposableLambda4 lambda2 = new ComposableLambda4(1597321709, ConfigLevel.levelContent, false);
}
