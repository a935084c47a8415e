/*
 * Callable reference to Measurable.maxIntrinsicWidth. invoke takes a Measurable and a Number
 * height, passes the height's int value and boxes the returned width. A single shared INSTANCE
 * records arity 2 and the JVM signature.
 */
package app.core;

import androidx.compose.ui.layout.Measurable;
import kotlin.jvm.functions.Function2;

public final class MaxIntrinsicWidthRef extends NativeCallableRef implements Function2 {
    public static final MaxIntrinsicWidthRef INSTANCE = new MaxIntrinsicWidthRef(2, Measurable.class, "maxIntrinsicWidth", "maxIntrinsicWidth(I)I", 0);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return Integer.valueOf(((Measurable) obj).maxIntrinsicWidth(((Number) obj2).intValue()));
    }

    public MaxIntrinsicWidthRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
