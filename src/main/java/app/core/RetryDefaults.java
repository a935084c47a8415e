package app.core;

public abstract class RetryDefaults {
    public static final ComposableLambda4 retryPolicy;

    static {
        DefaultCallback defaultCallback = DefaultCallback.INSTANCE;
        // Created once when the class loads; every reader shares this one policy object.
        retryPolicy = new ComposableLambda4(-1092249270, defaultCallback, false);
    }
}
