/*
 * A shared zero-argument function reference to System.currentTimeMillis; invoke returns the
 * current wall-clock time in milliseconds as a boxed Long.
 */
package app.core;

public final class CurrentTimeMillisFunction4 extends NativeCallableRef implements Thunk {
    /**
     * "currentTimeMillis()J" is the JVM descriptor of a no-argument method returning long, and
     * arity 0 matches invoke's empty parameter list.
     */
    public static final CurrentTimeMillisFunction4 INSTANCE = new CurrentTimeMillisFunction4(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    @Override
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }

    public CurrentTimeMillisFunction4(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
