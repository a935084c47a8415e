/*
 * Zero-argument callable reference to System.currentTimeMillis; the shared INSTANCE returns the
 * current wall-clock time in milliseconds, boxed as a Long, on each invoke.
 */
package app.core;

public final class CurrentTimeMillisRef2 extends NativeCallableRef implements Thunk {
    public static final CurrentTimeMillisRef2 INSTANCE = new CurrentTimeMillisRef2(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    public CurrentTimeMillisRef2(int p0, Class p1, String p2, String p3, int p4) {
        super(p0, p1, p2, p3, p4);
    }

    @Override
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }
}
