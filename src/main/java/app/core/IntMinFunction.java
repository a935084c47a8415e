/*
 * A callable reference that returns the smaller of two numbers as a boxed int.
 */
package app.core;
import kotlin.jvm.functions.Function2;

public final class IntMinFunction extends NativeCallableRef implements Function2 {
    public static final IntMinFunction MIN = new IntMinFunction(2, UiHelpers.class, "min", "min(II)I", 1);

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Both arguments are unboxed with intValue, so a long or double argument is truncated
        // before comparing.
        return Integer.valueOf(Math.min(((Number) p0).intValue(), ((Number) p1).intValue()));
    }

    public IntMinFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
