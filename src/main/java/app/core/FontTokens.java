package app.core;

public abstract class FontTokens {
    /**
     * One shared instance, built when the class is first loaded.
     */
    public static final ComposableLambda4 Default = new ComposableLambda4(1725342889, FontFactories.defaultFactory, false);
}
