/*
 * Computes a popup's position from the anchor bounds and two packed sizes, each holding its width
 * in the high 32 bits and its height in the low 32 bits. The result is packed the same way, with x
 * in the high half and y in the low half. The layout direction is checked for null but does not
 * affect the result.
 */
package app.core;

import androidx.compose.ui.unit.IntRect;

import androidx.compose.ui.unit.LayoutDirection;

public final class MenuPositionProvider implements NestedFlingCallback {
    @Override
    public final long onFling(IntRect boundsRect, long j, LayoutDirection layoutDirection, long j2) {
        AppUtilsKt2.checkParameterNotNull(boundsRect, "anchorBounds");
        AppUtilsKt2.checkParameterNotNull(layoutDirection, "layoutDirection");
        // Centers the popup horizontally on the anchor and places it just above it, kept inside the window.
        int leftPlusRight = boundsRect.getLeft() + boundsRect.getRight();
        int i = (int) (j2 >> 32);
        int centeredX = (leftPlusRight - i) / 2;
        int i2 = (int) (j >> 32);
        int i3 = i2 - i;
        // If the popup is wider than the window, the upper bound drops to 0 and x is pinned to the
        // left edge.
        if (i3 < 0) {
            i3 = 0;
        }
        // Example: anchor 100..200, popup width 60 and window width 400 give centeredX = (300 -
        // 60) / 2 = 120, which lies within 0..340, so x stays 120.
        int coerceIn = RangeUtils.coerceIn(centeredX, 0, i3);
        // y is the anchor top minus the popup height minus a further 6. It is raised to 0 when the
        // popup would start above the top.
        int i5 = (boundsRect.getTop() - ((int) (j2 & 4294967295L))) - 6;
        if (i5 < 0) {
            i5 = 0;
        }
        return (((long) coerceIn) << 32) | (((long) i5) & 4294967295L);
    }
}
