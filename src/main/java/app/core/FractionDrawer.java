/*
 * Draws a scrollbar thumb over a lazy list after the list content itself, sized and placed from an
 * estimate of the total content height. It averages the sizes of the visible items, multiplies
 * that by the total item count, and compares the result with the drawing height. The thumb is
 * drawn only when the list cannot show everything at once. It is a rounded rectangle of the given
 * stroke width and color near the right edge.
 */
package app.core;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import androidx.compose.foundation.lazy.LazyListState;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;
import com.priviren.app.compose.DpCalls;
import com.priviren.app.compose.UiStyles;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class FractionDrawer implements UnaryFunction {
    public final long $color;
    public final float $strokeWidth;
    public final LazyListState $state;

    /**
     * strokeWidth is in Dp and is converted to pixels at draw time; color is passed as a packed
     * color long.
     */
    public FractionDrawer(LazyListState listState, float f, long j) {
        this.$state = listState;
        this.$strokeWidth = f;
        this.$color = j;
    }

    @Override
    public final Object invoke(Object obj) {
        ContentDrawScope drawScope = (ContentDrawScope) obj;
        Intrinsics.checkNotNullParameter(drawScope, "$this$drawWithContent");
        // The content is drawn first, so the thumb paints on top of it.
        drawScope.drawContent();
        LazyListLayoutInfo measuredItemFillBounds = this.$state.getLayoutInfo();
        int itemCount = measuredItemFillBounds.getTotalItemsCount();
        if (itemCount != 0) {
            Object items = measuredItemFillBounds.getVisibleItemsInfo();
            // Drawing goes ahead only if some item is visible and scrolling is possible. Fewer
            // visible items than the total, a first index other than 0, a last index other than
            // the final one, or a negative first offset each show that scrolling is possible.
            if (!((List) items).isEmpty() && (((List) items).size() < itemCount || ((LazyListItemInfo) CollectionUtils.first((List) items)).getIndex() != 0 || ((LazyListItemInfo) CollectionUtils.last((List) items)).getIndex() != itemCount - 1 || ((LazyListItemInfo) CollectionUtils.first((List) items)).getOffset() < 0)) {
                int i = ((LazyListItemInfo) CollectionUtils.first((List) items)).getIndex();
                float f = ((LazyListItemInfo) CollectionUtils.first((List) items)).getOffset();
                Iterator it = ((Iterable) items).iterator();
                int i2 = 0;
                while (it.hasNext()) {
                    i2 += ((LazyListItemInfo) it.next()).getSize();
                }
                // The average visible size stands in for every item's size; 3 visible items of 40,
                // 50 and 60 px give 50.
                float size2 = (float) i2 / ((List) items).size();
                float f2 = itemCount * size2;
                androidx.compose.ui.graphics.drawscope.DrawScope commands = drawScope;
                // the packed size keeps the width in the high and the height in the low 32 bits
                float f3 = Float.intBitsToFloat((int) (UiStyles.drawSize(commands) & 0xffffffffL));
                // Also stops when the estimated content fits in the height or the average is not
                // positive, which keeps the divisions below finite.
                if (!(f2 <= f3) && !(size2 <= 0.0f)) {
                    // With 100 items of 50 px (5000) and a height of 1000 px, the thumb is
                    // 1000/5000*1000 = 200 (never below 24), the scroll range is 4000 (never below
                    // 1), and the track is 800.
                    float fCoerceAtLeast = UiHelpers.coerceAtLeast(f3 / f2 * f3, 24.0f);
                    float fCoerceAtLeast2 = UiHelpers.coerceAtLeast(f2 - f3, 1.0f);
                    float fCoerceAtLeast3 = UiHelpers.coerceAtLeast(f3 - fCoerceAtLeast, 0.0f);
                    // The scrolled distance is the first index times the average, minus the first
                    // offset. Index 40 at offset -20 gives 2020, so the thumb top is 2020/4000*800
                    // = 404, clamped to the track.
                    float fCoerceIn = UiHelpers.coerceIn((i * size2 - f) / fCoerceAtLeast2 * fCoerceAtLeast3, 0.0f, fCoerceAtLeast3);
                    float fPx = DpCalls.toPx(drawScope, this.$strokeWidth);
                    // x sits the stroke width plus one pixel in from the right edge and y is the
                    // thumb top, packed with x high and y low like the size.
                    long topLeft = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (UiStyles.drawSize(commands) >> 32)) - fPx - 1.0f) << 32
                            | Float.floatToRawIntBits(fCoerceIn) & 0xffffffffL;
                    long thumbSize = (long) Float.floatToRawIntBits(fPx) << 32 | Float.floatToRawIntBits(fCoerceAtLeast) & 0xffffffffL;
                    float f5 = fPx / 2;
                    // An equal x and y radius of half the stroke gives fully rounded ends.
                    long cornerRadius = (long) Float.floatToRawIntBits(f5) << 32 | Float.floatToRawIntBits(f5) & 0xffffffffL;
                    DrawCalls.drawRoundRectWithDefaults$default(drawScope, this.$color, topLeft, thumbSize, cornerRadius, null, 240);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
