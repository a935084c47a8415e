/*
 * A no-argument callable reference to System.currentTimeMillis. Its shared INSTANCE returns the
 * current wall-clock time in milliseconds as a boxed Long on each call.
 */
package app.core;

public final class CurrentTimeMillisRef4 extends NativeCallableRef implements Thunk {

    public static final CurrentTimeMillisRef4 INSTANCE = new CurrentTimeMillisRef4(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    public CurrentTimeMillisRef4(final int arity, final Class owner, final String name, final String signature, final int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }
}
