/*
 * Exposes System.currentTimeMillis as a shared zero-argument callable whose invoke returns the
 * current wall-clock milliseconds boxed as a Long.
 */
package app.core;

public final class CurrentTimeMillisFunction3 extends NativeCallableRef implements Thunk {
    /**
     * The descriptor currentTimeMillis()J is the JVM signature: no parameters, long result.
     */
    public static final CurrentTimeMillisFunction3 currentTimeMillis = new CurrentTimeMillisFunction3(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    public CurrentTimeMillisFunction3(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }
}
