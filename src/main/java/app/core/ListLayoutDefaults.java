/*
 * Static list-layout defaults: a zeroed layout info aligned with TeamBotMapper.ALIGN_TOP, a size
 * of 56, an empty GainRateSource, and a helper that turns an item index into a non-negative
 * offset.
 */
package app.core;

import androidx.compose.foundation.gestures.Orientation;

public abstract class ListLayoutDefaults {
    public static final LazyListLayoutInfo2 defaultLayoutInfo;
    public static final float defaultSize = 56;
    public static final GainRateSource emptyMeasure;
    static {
        Orientation orientation = Orientation.Vertical;
        int i = 0;
        defaultLayoutInfo = new LazyListLayoutInfo2(0, 0, 0, 0, 0, 0, TeamBotMapper.ALIGN_TOP, new StepState2(2), AnimationFactory.createScope(AppCoroutineContext.INSTANCE));
        emptyMeasure = new GainRateSource(i);
    }
    /**
     * Computes (itemSize + spacing) * index - startPadding + endPadding - spacing. It then
     * subtracts the viewport size minus arrangement.offsetFor (coerced into 0..size) and floors
     * the result at 0. Horizontal lists read the high 32 bits of viewportSize(), others the low
     * 32. Example: itemSize 40, spacing 8, index 5 and no padding give 232; with size 300 and
     * offsetFor 100, the result is 232 - 200 = 32.
     */
    public static final long computeItemOffset(LazyListLayoutInfo2 layoutInfo, int index) {
        int spacing = layoutInfo.spacing;
        long spacedItemSize = (layoutInfo.itemSize + spacing) * (long) index;
        int leadingSpace = -layoutInfo.startPadding;
        long itemDelta = spacedItemSize + leadingSpace + layoutInfo.endPadding - spacing;
        Orientation horizontal = Orientation.Horizontal;
        int size = (int) (layoutInfo.orientation == horizontal ? layoutInfo.viewportSize() >> 32 : layoutInfo.viewportSize() & 0xffffffffL);
        long wrappedOffset = itemDelta - (size - AetherUiKt.coerceIn(
                layoutInfo.arrangement.offsetFor(size, layoutInfo.itemSize, leadingSpace, layoutInfo.endPadding), 0, size));
        return AetherUiKt.coerceAtLeast(wrappedOffset, 0L);
    }
}
