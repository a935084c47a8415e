/*
 * Sets up one shared holder whose scope is built lazily, at most once, by
 * LazyLambdas.SCOPE_INITIALIZER under synchronization, with PRIMARY as its dispatcher option.
 */
package app.core;

public final class ScopeHolder {
    public static final ScopeHolder INSTANCE = new ScopeHolder();
    public static final DispatcherOption dispatcher;
    public static final SynchronizedLazy scope;

    static {
        ReflectionBridge.createClass(DefaultsProvider.class).getName();
        scope = OffsetMath.synchronizedLazy(LazyLambdas.SCOPE_INITIALIZER);
        dispatcher = DispatcherOption.PRIMARY;
    }
}
