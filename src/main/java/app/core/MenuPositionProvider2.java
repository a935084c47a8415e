/*
 * Places a popup so its right edge lines up with the anchor's right edge, shifted by fixed
 * offsets, and keeps it inside the window. Sizes and the result are packed longs, with width or x
 * in the high 32 bits and height or y in the low 32 bits.
 */
package app.core;

import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.LayoutDirection;

public final class MenuPositionProvider2 implements NestedFlingCallback {
    public final int xOffset;
    public final int yOffset;

    public MenuPositionProvider2(int xOffset, int yOffset) {
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    @Override
    public long onFling(IntRect anchorBounds, long windowSize, LayoutDirection layoutDirection, long popupContentSize) {
        AppUtilsKt2.checkParameterNotNull(anchorBounds, "anchorBounds");
        AppUtilsKt2.checkParameterNotNull(layoutDirection, "layoutDirection");

        int anchorRight = anchorBounds.getRight();
        int popupWidth = (int) (popupContentSize >> 32);
        // Example: anchor right 500, popup width 200 and xOffset 10 give x 290; in a window 400
        // wide maxX is 200, so x is clamped to 200.
        int x = anchorRight - popupWidth - this.xOffset;

        int windowWidth = (int) (windowSize >> 32);
        int maxWidthSpace = windowWidth - popupWidth;
        int maxX = maxWidthSpace < 0 ? 0 : maxWidthSpace; // coerceAtLeast(0)

        int clampedX = RangeUtils.coerceIn(x, 0, maxX);
        int y = anchorBounds.getTop() + this.yOffset;

        int clampedY = y >= 0 ? y : 0; // coerceAtLeast(0)

        // Packs x into the high half and y into the low half, the same layout the size arguments
        // are read with above.
        return ((long) clampedX << 32) | (clampedY & 0xffffffffL);
    }
}
