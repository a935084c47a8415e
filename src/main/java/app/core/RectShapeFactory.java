/*
 * Shape factory that takes a packed size and returns a ScreenStateHolder wrapping a rectangle,
 * optionally widened past the bounds on one axis by ClipInsets.extent converted to pixels. The
 * size long holds the width float in its high 32 bits and the height float in its low 32 bits.
 */
package app.core;

import androidx.compose.ui.unit.Density;

import androidx.compose.ui.unit.LayoutDirection;

// Variant 0 extends the rectangle vertically, variant 1 horizontally, others are the plain rectangle.
public final class RectShapeFactory implements TaskScheduler {
    public static final RectShapeFactory EXTEND_UP = new RectShapeFactory(0);
    public static final RectShapeFactory EXTEND_LEFT = new RectShapeFactory(1);
    public final int variant;

    public RectShapeFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final AppUtilsKt createSession(long size, LayoutDirection layoutDirection, Density density) {
        switch (this.variant) {
            case 0:
                float verticalExtent = density.toPx(ClipInsets.extent);
                // Example: width 100, height 50 and an extent of 8px give the rectangle from (0,
                // -8) to (100, 58), grown at both top and bottom.
                return new ScreenStateHolder(new Rect2(0.0f, -verticalExtent, Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) (size & 4294967295L)) + verticalExtent));
            case 1:
                float horizontalExtent = density.toPx(ClipInsets.extent);
                return new ScreenStateHolder(new Rect2(-horizontalExtent, 0.0f, Float.intBitsToFloat((int) (size >> 32)) + horizontalExtent, Float.intBitsToFloat((int) (size & 4294967295L))));
            default:
                return new ScreenStateHolder(AppUtils3.unpackRectWithOffset(0L, size));
        }
    }

    @Override
    public String toString() {
        // Only variant 2 has a fixed name, and the others fall back to Object.toString.
        switch (this.variant) {
            case 2:
                return "RectangleShape";
            default:
                return super.toString();
        }
    }
}
