/*
 * Tells whether a pointer's raw X and Y are both finite numbers.
 */
package app.core;

import android.view.MotionEvent;

public final class TouchPointerChecker {
    public static final TouchPointerChecker INSTANCE = new TouchPointerChecker();

    public final boolean isValidPointer(MotionEvent event, int pointerIndex) {
        // Clearing the sign bit and comparing against the IEEE 754 bit pattern of positive
        // infinity rejects both infinities and NaN on each axis.
        return (Float.floatToRawIntBits(event.getRawX(pointerIndex)) & 0x7fffffff) < 2139095040 && (Float.floatToRawIntBits(event.getRawY(pointerIndex)) & 0x7fffffff) < 2139095040;
    }
}
