/*
 * windowSize and contentSize arrive packed with width in the high 32 bits and height in the low 32
 * bits, and the bounds fall back to the whole window when windowInsets is null. An all-zero anchor
 * without centered puts the popup at the top centre; any other case puts it just above or below
 * the anchor, clamped into the bounds.
 */
package app.core;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.unit.IntRect;

import androidx.compose.ui.unit.LayoutDirection;

/**
 * 根据锚点矩形、可选的窗口边界和可选的水平位置计算弹出层位置。 结果高 32 位为 x，低 32 位为 y。
 */
public final class PopupPositionProvider implements NestedFlingCallback {
    public final IntRect anchor;
    public final Rect windowInsets;
    public final Float offsetPx;
    public final boolean centered;

    public PopupPositionProvider(
            IntRect anchor, Rect windowInsets, Float offsetPx, boolean centered) {
        AppUtilsKt2.checkParameterNotNull(anchor, "anchor");
        this.anchor = anchor;
        this.windowInsets = windowInsets;
        this.offsetPx = offsetPx;
        this.centered = centered;
    }

    @Override
    public final long onFling(IntRect anchorBounds, long windowSize, LayoutDirection layoutDirection, long contentSize) {
        AppUtilsKt2.checkParameterNotNull(anchorBounds, "anchorBounds");
        AppUtilsKt2.checkParameterNotNull(layoutDirection, "layoutDirection");
        int windowTop = windowInsets != null ? (int) windowInsets.getTop() : 0;
        int windowBottom =
                windowInsets != null ? (int) windowInsets.getBottom() : (int) (windowSize & 0xFFFFFFFFL);
        int windowLeft = windowInsets != null ? (int) windowInsets.getLeft() : 0;
        int windowRight =
                windowInsets != null ? (int) windowInsets.getRight() : (int) (windowSize >> 32);
        int contentHeight = (int) (contentSize & 0xFFFFFFFFL);
        // Each maximum is raised to its minimum when the content is larger than the bounds, so the
        // ranges handed to coerceIn are never inverted.
        int maxY = windowBottom - contentHeight;
        if (maxY < windowTop) maxY = windowTop;
        int contentWidth = (int) (contentSize >> 32);
        int maxX = windowRight - contentWidth;
        if (maxX < windowLeft) maxX = windowLeft;
        boolean edgeAnchored =
                anchor.getLeft() == 0 && anchor.getTop() == 0 && anchor.getRight() == 0 && anchor.getBottom() == 0;
        if (!centered && edgeAnchored) {
            // 锚点为空矩形：水平居中，距顶部 12
            int centerX = (windowRight + windowLeft) / 2 - contentWidth / 2;
            // Example: a 1080x1920 window with no insets and 400x200 content gives centerX = 540 -
            // 200 = 340 and y = 0 + 12 = 12.
            int x = AetherUiKt.coerceIn(centerX, windowLeft, maxX);
            int topY = windowTop + 12;
            int y = AetherUiKt.coerceIn(topY, windowTop, maxY);
            return (y & 0xFFFFFFFFL) | ((long) x << 32);
        }
        // 否则放在锚点下方或上方
        int gap = centered ? 8 : 48;
        // The gap is 8 for centered and 48 otherwise; offsetPx, when given, overrides the anchor's
        // horizontal midpoint as the popup's centre line.
        int xAnchor = offsetPx != null ? (int) offsetPx.floatValue() : anchor.getLeft() + anchor.getWidth() / 2;
        int rawX = xAnchor - contentWidth / 2;
        int x = AetherUiKt.coerceIn(rawX, windowLeft, maxX);
        int belowY = anchor.getBottom() + gap;
        int aboveY = anchor.getTop() - contentHeight - gap;
        // Centered popups go below when they fit; others go above unless that crosses the top.
        // Example, not centered: anchor top 100, bottom 150, content height 200 gives aboveY = 100
        // - 200 - 48 = -148 < 0, so belowY = 198 is chosen.
        boolean fitsBelow = centered ? (belowY + contentHeight <= windowBottom) : aboveY < windowTop;
        int chosenY = fitsBelow ? belowY : aboveY;
        int y = AetherUiKt.coerceIn(chosenY, windowTop, maxY);
        // Masking y keeps a negative value from sign-extending into the x half.
        return (y & 0xFFFFFFFFL) | ((long) x << 32);
    }
}
