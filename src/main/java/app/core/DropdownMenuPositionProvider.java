/*
 * Chooses where a dropdown popup goes next to its anchor by trying candidate placements in a fixed
 * order, once for x and once for y, and keeping the first one that fits the window. The
 * constructor converts the dp content offset to pixels once and builds every candidate, so
 * calculatePosition only measures and compares. After choosing, it passes the anchor bounds and
 * the resulting popup rectangle to onPositionCalculated, then returns the packed offset.
 */
package app.core;

import androidx.compose.ui.unit.Density;

import androidx.compose.ui.unit.IntRect;

import java.util.List;
import kotlin.jvm.functions.Function2;

public final class DropdownMenuPositionProvider implements NestedFlingCallback {
    public final VerticalMenuPositioner centeredX;
    public final long contentOffset;
    public final HorizontalMarginPlacement endHorizontal;
    public final Density density;
    public final HorizontalMenuPositionProvider aboveAnchor;
    public final Function2 onPositionCalculated;
    public final VerticalMenuPositioner leftAlignedX;
    public final VerticalMarginPlacement topPosition;
    public final HorizontalMarginPlacement startHorizontal;
    public final HorizontalMenuPositionProvider belowAnchor;
    public final VerticalMarginPlacement bottomPosition;
    public final VerticalMenuPositioner rightAlignedX;
    public final int verticalMargin;

    public DropdownMenuPositionProvider(long contentOffset, Density density, PositionListener onPositionCalculated) {
        this.contentOffset = contentOffset;
        this.density = density;
        // The vertical margin is stored in pixels because both the vertical fit test and equals
        // use it.
        this.verticalMargin = density.roundToPx(MenuMetrics.verticalMargin);
        this.onPositionCalculated = onPositionCalculated;
        // Only the x part of the offset feeds the four horizontal candidates. The y part,
        // converted below, feeds the five vertical ones.
        int pxOffset = density.roundToPx(OffsetDp.x(contentOffset));
        this.belowAnchor = new HorizontalMenuPositionProvider(LayoutTokens.start, LayoutTokens.start, pxOffset);
        this.aboveAnchor = new HorizontalMenuPositionProvider(LayoutTokens.end, LayoutTokens.end, pxOffset);
        this.startHorizontal = new HorizontalMarginPlacement(ComposeHelpers.left, 0);
        this.endHorizontal = new HorizontalMarginPlacement(ComposeHelpers.right, 0);
        int pxOffset2 = density.roundToPx(OffsetDp.y(contentOffset));
        this.leftAlignedX = new VerticalMenuPositioner(LayoutTokens.top, LayoutTokens.bottom, pxOffset2);
        this.rightAlignedX = new VerticalMenuPositioner(LayoutTokens.bottom, LayoutTokens.top, pxOffset2);
        this.centeredX = new VerticalMenuPositioner(LayoutTokens.centerVertically, LayoutTokens.top, pxOffset2);
        this.topPosition = new VerticalMarginPlacement(LayoutTokens.top, this.verticalMargin);
        this.bottomPosition = new VerticalMarginPlacement(LayoutTokens.bottom, this.verticalMargin);
    }

    @Override
    public final long calculatePosition(IntRect anchorBounds, long windowSize, LayoutDir layoutDir, long popupSize) {
        int x=0;
        int y=0;
        // windowSize packs the width in the upper 32 bits and the height in the lower 32 bits.
        // popupSize and the anchor center are unpacked the same way below.
        int windowWidth = (int) (windowSize >> 32);
        int windowHeight = (int) (windowSize & 0x00000000FFFFFFFFL);

        // 1. Try horizontal alignments in order
        List horizontalProviders = ListFactory.listOf(new Measurer[]{belowAnchor, aboveAnchor, (int) (anchorBounds.center() >> 32) < windowWidth / 2 ? startHorizontal : endHorizontal});
        // A candidate is kept when the popup lies wholly inside the window width; otherwise the
        // next one is tried, and the last is used even if it does not fit. Example: with a window
        // of 1080, a popup of 400 and x of 800, the right edge is 1200, which exceeds 1080, so the
        // next candidate is tried.
        for (int i = 0; i < horizontalProviders.size(); i++) {
            int popupWidth = (int) (popupSize >> 32);
            x = ((Measurer) horizontalProviders.get(i)).measure(anchorBounds, windowSize, popupWidth, layoutDir);
            if ((i == ListFactory.lastIndex(horizontalProviders)) || (x >= 0 && popupWidth + x <= windowWidth)) break;
        }

        // 2. Try vertical alignments in order
        List verticalProviders = ListFactory.listOf(new IndexResolver[]{leftAlignedX, rightAlignedX, centeredX, (int) (anchorBounds.center() & 0x00000000FFFFFFFFL) < windowHeight / 2 ? topPosition : bottomPosition});
        // The vertical test is stricter and needs verticalMargin clear above and below. With a
        // height of 2000, a margin of 48 and a popup of 500, y of 1600 fails because 2100 exceeds
        // 1952, and y of 40 fails because 40 is below 48.
        for (int i = 0; i < verticalProviders.size(); i++) {
            int popupHeight = (int) (popupSize & 0x00000000FFFFFFFFL);
            y = ((IndexResolver) verticalProviders.get(i)).resolveIndex(anchorBounds, windowSize, popupHeight);
            if (i == ListFactory.lastIndex(verticalProviders) || (y >= verticalMargin && popupHeight + y <= windowHeight - verticalMargin)) break;
        }

        // x and y are packed into one long with the same layout as windowSize.
        long popupOffset = OffsetMath.pack(x, y);
        onPositionCalculated.invoke(anchorBounds, AppHelpers.rectOf(popupOffset, popupSize));
        return popupOffset;
    }

    /**
     * Equality compares only the constructor inputs and verticalMargin. The positioner fields are
     * built from contentOffset and density, so they are not compared separately.
     */
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DropdownMenuPositionProvider)) return false;
        DropdownMenuPositionProvider that = (DropdownMenuPositionProvider) other;
        return contentOffset == that.contentOffset
                && AppUtilsKt2.objectsEqual(density, that.density)
                && verticalMargin == that.verticalMargin
                && AppUtilsKt2.objectsEqual(onPositionCalculated, that.onPositionCalculated);
    }

    /**
     * Combines the same four values that equals compares.
     */
    public final int hashCode() {
        return onPositionCalculated.hashCode() + Strings.mixHash(verticalMargin, (density.hashCode() + Long.hashCode(contentOffset) * 31) * 31, 31);
    }

    public final String toString() {
        return "DropdownMenuPositionProvider(contentOffset=" + OffsetDp.asString(contentOffset) + ", density=" + density + ", verticalMargin=" + verticalMargin + ", onPositionCalculated=" + onPositionCalculated + ")";
    }
}
