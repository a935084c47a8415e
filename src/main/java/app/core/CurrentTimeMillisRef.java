/*
 * A no-argument callable reference to System.currentTimeMillis. The shared CURRENT_TIME_MILLIS
 * instance reads the wall-clock time each time it is invoked and returns it boxed as a Long.
 */
package app.core;

public final class CurrentTimeMillisRef extends NativeCallableRef implements Thunk {
    public static final CurrentTimeMillisRef CURRENT_TIME_MILLIS = new CurrentTimeMillisRef(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    @Override
    public final Object invoke() {
        long now = System.currentTimeMillis();
        return Long.valueOf(now);
    }

    public CurrentTimeMillisRef(int i, Class arg1, String name, String arg3, int i2) {
        super(i, arg1, name, arg3, i2);
    }
}
