/*
 * Reusable function object that takes a Measurable and a width and returns that Measurable's
 * minimum intrinsic height; MIN_INTRINSIC_HEIGHT is a shared instance of it.
 */
package app.core;

import androidx.compose.ui.layout.Measurable;
import kotlin.jvm.functions.Function2;

// Function reference to ValueSource2.minIntrinsicHeight(int).
public final class MinIntrinsicHeightRef extends NativeCallableRef implements Function2 {
    public static final MinIntrinsicHeightRef MIN_INTRINSIC_HEIGHT = new MinIntrinsicHeightRef(2, Measurable.class, "minIntrinsicHeight", "minIntrinsicHeight(I)I", 0);

    public MinIntrinsicHeightRef(int arity, Class owner, String name, String signature, int i) {
        super(arity, owner, name, signature, i);
    }

    @Override
    public final Object invoke(Object receiver, Object width) {
        // Unboxes the width from any Number and casts the receiver, so a receiver that is not a
        // Measurable throws ClassCastException.
        return ((Measurable) receiver).minIntrinsicHeight(((Number) width).intValue());
    }
}
