/*
 * Reads the wall clock through System.currentTimeMillis each time its single INSTANCE is invoked
 * and returns boxed milliseconds. The constructor passes that method's owner, name and signature
 * to the base reference class.
 */
package app.core;

public final class CurrentTimeMillisRef3 extends NativeCallableRef implements Thunk {
    public static final CurrentTimeMillisRef3 INSTANCE;

    public CurrentTimeMillisRef3(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
    
    @Override
    public final Object invoke() {
        return System.currentTimeMillis();
    }
    
    static {
        INSTANCE = new CurrentTimeMillisRef3(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);
    }
}
