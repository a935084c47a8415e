/*
 * Exposes System.currentTimeMillis as a zero-argument callable reference through one shared
 * INSTANCE. Each invoke reads the clock again and boxes the milliseconds into a Long.
 */
package app.core;

public final class CurrentTimeMillisFunction5 extends NativeCallableRef implements Thunk {

    /**
     * The descriptor ()J names a method that takes no arguments and returns a primitive long,
     * which invoke boxes.
     */
    public static final CurrentTimeMillisFunction5 INSTANCE = new CurrentTimeMillisFunction5(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    @Override
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }

    public CurrentTimeMillisFunction5(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
