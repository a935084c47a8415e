package app.core;

public abstract class SingleKey {
    /**
     * Created once at class initialization and shared by all callers.
     */
    public static final ComposableLambda4 lambda1 = new ComposableLambda4(-273204956, ConfigKind.keyLambda, false);
}
