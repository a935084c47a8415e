/*
 * Wraps System.currentTimeMillis as a zero-argument callable reference. On every invoke, the
 * shared INSTANCE, described by owner, name and signature, returns fresh epoch milliseconds boxed
 * as a Long.
 */
package app.core;

public final class ClockMillisRef extends NativeCallableRef implements Thunk {
    public static final ClockMillisRef INSTANCE;

    public ClockMillisRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
    
    @Override
    public final Object invoke() {
        return System.currentTimeMillis();
    }
    
    static {
        INSTANCE = new ClockMillisRef(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);
    }
}
