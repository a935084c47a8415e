package app.core;

public abstract class SpringSpecs2 {
    /**
     * A shared lambda holder, built once at class load with a fixed key.
     */
    public static final ComposableLambda4 springSpec = new ComposableLambda4(1367279781, ActionParams.SPEC, false);
}
