package app.core;

import androidx.compose.ui.unit.IntRect;

import androidx.compose.ui.unit.LayoutDirection;

/**
 * Calculates popup position above the anchor with center alignment.
 */
public final class AnchoredPositionProvider implements NestedFlingCallback {

    @Override
    public final long onFling(IntRect anchorBounds, long windowSize, LayoutDirection layoutDirection, long popupSize) {
        AppUtilsKt2.checkParameterNotNull(anchorBounds, "anchorBounds");
        AppUtilsKt2.checkParameterNotNull(layoutDirection, "layoutDirection");

        // Center horizontally aligned with anchor, kept inside the window
        int xAlign = (anchorBounds.getLeft() + anchorBounds.getRight() - (int) (popupSize >> 32)) / 2;
        int maxX = (int) (windowSize >> 32) - (int) (popupSize >> 32);
        // A popup wider than the window gets maxX 0 and is pinned to the left edge.
        if (maxX < 0) maxX = 0;
        xAlign = RangeUtils.coerceIn(xAlign, 0, maxX);

        // Position popup above the anchor with 12px padding
        int yAlign = anchorBounds.getTop() - (int) (popupSize & 0xFFFFFFFFL) - 12;
        // Without room above, the popup is pinned to the top edge and may cover the anchor.
        if (yAlign < 0) {
            yAlign = 0;
        }

        return ((long) xAlign << 32) | ((long) yAlign & 0xFFFFFFFFL);
    }
}
