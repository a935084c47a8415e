/*
 * Places a popup from a single packed point stored at construction. The anchor bounds and layout
 * direction are only null-checked and do not affect the result.
 */
package app.core;

import androidx.compose.ui.unit.IntRect;

import androidx.compose.ui.unit.LayoutDirection;

public final class AnchorPositionProvider implements NestedFlingCallback {
    public final long position;

    public AnchorPositionProvider(long position) {
        this.position = position;
    }

    // Centers the popup horizontally on the stored point and keeps it inside the window.
    @Override
    public final long calculatePosition(IntRect anchorBounds, long windowSize, LayoutDirection layoutDirection, long popupSize) {
        AppUtilsKt2.checkParameterNotNull(anchorBounds, "anchorBounds");
        AppUtilsKt2.checkParameterNotNull(layoutDirection, "layoutDirection");
        // Packed sizes hold the width in the upper 32 bits and the height in the lower 32 bits.
        int popupWidth = (int) (popupSize >> 32);
        int halfWidth = popupWidth / 2;
        long packed = this.position;
        // The stored point holds float bits, with x in the high half and y in the low half. For
        // example, x = 100.0 and a popup width of 40 give x = 80.
        int x = (int) (Float.intBitsToFloat((int) (packed >> 32)) - halfWidth);
        int y = (int) Float.intBitsToFloat((int) (packed & 4294967295L));
        // maxX is floored at 0, so a popup wider than the window is pinned to the left edge.
        int maxX = ((int) (windowSize >> 32)) - popupWidth;
        if (maxX < 0) {
            maxX = 0;
        }
        int clampedX = RangeUtils.coerceIn(x, 0, maxX);
        int maxY = ((int) (windowSize & 4294967295L)) - ((int) (popupSize & 4294967295L));
        // Repacks x into the high half and y into the low half. The mask stops the int from
        // sign-extending over x.
        return (((long) clampedX) << 32) | (((long) RangeUtils.coerceIn(y, 0, maxY >= 0 ? maxY : 0)) & 4294967295L);
    }
}
