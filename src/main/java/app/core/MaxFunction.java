/*
 * Function object bound to UiHelpers.max(II)I, returning the larger of two Numbers as an Integer.
 */
package app.core;

import kotlin.jvm.functions.Function2;

public final class MaxFunction extends NativeCallableRef implements Function2 {
    public static final MaxFunction MAX = new MaxFunction(2, UiHelpers.class, "max", "max(II)I", 1);

    public MaxFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments go through intValue, so fractions are truncated: (3, 7.9) gives 7. An
        // argument that is not a Number throws ClassCastException.
        return Integer.valueOf(Math.max(((Number) obj).intValue(), ((Number) obj2).intValue()));
    }
}
