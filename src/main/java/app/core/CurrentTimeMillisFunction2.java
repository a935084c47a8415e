/*
 * Exposes System.currentTimeMillis as a shared Function0 reference; each invoke reads the wall
 * clock anew and boxes the result as a Long.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CurrentTimeMillisFunction2 extends FunctionReferenceImpl implements Function0 {
    /**
     * Reference metadata: arity 0, owner System, and the JVM descriptor ()J for a no-argument
     * method that returns long.
     */
    public static final CurrentTimeMillisFunction2 currentTimeMillis = new CurrentTimeMillisFunction2(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    @Override
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }

    public CurrentTimeMillisFunction2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
