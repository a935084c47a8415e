/*
 * Wraps a MeasureResult from a lazy list pass together with the data needed to reuse that
 * measurement after a small scroll. The MeasureResult methods forward directly to the wrapped
 * result. copyWithOffset shifts each line entry by a pixel delta: its main-axis offset, its
 * offsets array and, on request, its animation positions. It then returns a new wrapper whose
 * index is reduced by the delta, or null whenever the shift cannot be applied. The line entries in
 * items are changed in place, and the returned copy shares them.
 */
package app.core;

import androidx.compose.foundation.lazy.LazyListMeasuredItem;

import androidx.compose.animation.core.AnimationSpec;

import androidx.compose.ui.layout.MeasureResult;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import kotlinx.coroutines.CoroutineScope;

public final class LazyListMeasuredItem implements MeasureResult {
    /**
     * Holds a List of line entries. copyWithOffset casts it to List and reads its first and last
     * entries.
     */
    public final Object items;
    public final LazyListMeasuredItem placeableSpec;
    public final MeasureResult result;
    public final int index;
    public final boolean forward;
    public final float scrollDelta;
    public final float crossAxisOffset;
    public final boolean reverseLayout;
    public final CoroutineScope lookaheadOffset;
    public final AnimationSpec animationSpec;
    public final long key;
    public final int width;
    public final int height;
    public final int itemCount;
    public final boolean isVertical;
    public final ItemProvider itemProvider;
    public final int beforeContentPadding;
    public final int afterContentPadding;

    public LazyListMeasuredItem(LazyListMeasuredItem placeableSpec, int index, boolean forward, float scrollDelta, MeasureResult result, float crossAxisOffset, boolean reverseLayout, CoroutineScope lookaheadOffset, AnimationSpec animationSpec, long key, List items, int width,
            int height, int itemCount, boolean isVertical, ItemProvider itemProvider, int beforeContentPadding, int afterContentPadding) {
        this.placeableSpec = placeableSpec;
        this.index = index;
        this.forward = forward;
        this.scrollDelta = scrollDelta;
        this.result = result;
        this.crossAxisOffset = crossAxisOffset;
        this.reverseLayout = reverseLayout;
        this.lookaheadOffset = lookaheadOffset;
        this.animationSpec = animationSpec;
        this.key = key;
        this.items = items;
        this.width = width;
        this.height = height;
        this.itemCount = itemCount;
        this.isVertical = isVertical;
        this.itemProvider = itemProvider;
        this.beforeContentPadding = beforeContentPadding;
        this.afterContentPadding = afterContentPadding;
    }

    // Shifts the lines by delta in place and returns an updated copy, or null when the shift cannot be applied this way.
    public final LazyListMeasuredItem copyWithOffset(int delta, boolean z) {
        boolean z2 = false;
        // Reverse layout and an empty list are never shifted in place. Null tells the caller that
        // this shortcut does not apply.
        if (this.reverseLayout || ((List) this.items).isEmpty()) {
            return null;
        }
        LazyListMeasuredItem lineInfo = this.placeableSpec;
        if (lineInfo != null) {
            // The shifted index must stay between 0 and placeableSpec.mainAxisSize. For example,
            // index 5 with delta 2 gives 3, which is accepted only if mainAxisSize is above 3.
            int i = this.index - delta;
            if (i >= 0 && i < lineInfo.mainAxisSize) {
                LazyListMeasuredItem lineInfo2 = (LazyListMeasuredItem) CollectionUtils.first((List) this.items);
                LazyListMeasuredItem lineInfo3 = (LazyListMeasuredItem) CollectionUtils.last((List) this.items);
                // A placeholder at either end blocks the shift, and the method falls through to
                // null.
                if (!lineInfo2.isPlaceholder && !lineInfo3.isPlaceholder) {
                    int i2 = this.height;
                    int i3 = this.width;
                    // min is the room the edge entries have to move. For a positive delta it is
                    // the smaller of width minus the first entry's offset and height minus the
                    // last entry's offset. For example, width 100 with first offset 40 and height
                    // 100 with last offset 95 gives min(60, 5) = 5.
                    int min = delta < 0 ? Math.min((lineInfo2.mainAxisOffset + lineInfo2.mainAxisSize) - i3, (lineInfo3.mainAxisOffset + lineInfo3.mainAxisSize) - i2) : Math.min(i3 - lineInfo2.mainAxisOffset, i2 - lineInfo3.mainAxisOffset);
                    // The shift is applied only if the room is strictly larger than the size of
                    // the delta. In the example above, a room of 5 against a delta of 10 returns
                    // null.
                    if (delta < 0 ? min <= (-delta) : min <= delta) {
                        return null;
                    }
                    List list = (List) this.items;
                    int size = ((Collection) list).size();
                    for (int i4 = 0; i4 < size; i4++) {
                        LazyListMeasuredItem lineInfo4 = (LazyListMeasuredItem) ((List) list).get(i4);
                        if (!lineInfo4.isPlaceholder) {
                            lineInfo4.mainAxisOffset += delta;
                            int i5 = 0;
                            while (true) {
                                int[] iArr = lineInfo4.offsets;
                                if (i5 >= iArr.length) {
                                    break;
                                }
                                // Offsets are stored as pairs, and only one slot of each pair
                                // moves: the even slot normally, and the odd slot when the entry
                                // is reversed. For example, [10,20,30,40] with delta 5 and no
                                // reversal becomes [15,20,35,40].
                                int i6 = 1 & i5;
                                if ((lineInfo4.isReversed && i6 != 0) || (!lineInfo4.isReversed && i6 == 0)) {
                                    iArr[i5] = iArr[i5] + delta;
                                }
                                i5++;
                            }
                            boolean z3 = lineInfo4.isReversed;
                            // When the flag is set, each placeable's animation found for the
                            // entry's key is moved by the same delta.
                            if (z) {
                                int size2 = lineInfo4.placeables.size();
                                for (int i7 = 0; i7 < size2; i7++) {
                                    Object key = lineInfo4.key;
                                    AnimationController animation = lineInfo4.animations.getAnimation(i7, key);
                                    if (animation != null) {
                                        // progressTime packs two ints. The low 32 bits move when
                                        // the entry is reversed, and the high 32 bits otherwise.
                                        // For example, high 3 and low 7 with delta 2 and no
                                        // reversal gives high 5 and low 7.
                                        long j = animation.progressTime;
                                        long j2 = 4294967295L & j;
                                        int i8 = (int) (j >> 32);
                                        int i9 = (int) j2;
                                        if (z3) {
                                            i9 += delta;
                                        } else {
                                            i8 += delta;
                                        }
                                        animation.progressTime = (i9 & 4294967295L) | ((long) i8 << 32);
                                    }
                                }
                            }
                        }
                    }
                    // forward stays true once it is set and becomes true for any positive delta.
                    // The copy records this delta as its scrollDelta.
                    boolean z4 = this.forward;
                    if (delta > 0) {
                        z2 = true;
                    }
                    return new LazyListMeasuredItem(this.placeableSpec, i, z4 | z2, delta, this.result, this.crossAxisOffset, this.reverseLayout, this.lookaheadOffset, this.animationSpec, this.key, list, this.width, this.height, this.itemCount, this.isVertical, this.itemProvider, this.beforeContentPadding, this.afterContentPadding);
                }
            }
        }
        return null;
    }

    @Override
    public final UnaryFunction getAlignmentLines() {
        return this.result.getAlignmentLines();
    }

    public final long getPackedSize() {
        MeasureResult result = this.result;
        // Packs width into the high 32 bits and height into the low 32 bits. For example, 100 by
        // 50 gives (100L << 32) | 50. The mask keeps a negative height from filling the high bits.
        return ((long) result.getWidth() << 32) | (result.getHeight() & 4294967295L);
    }

    @Override
    public final Map getLayoutInfo() {
        return this.result.getLayoutInfo();
    }

    @Override
    public final int getWidth() {
        return this.result.getWidth();
    }

    @Override
    public final void placeChildren() {
        this.result.placeChildren();
    }

    @Override
    public final int getHeight() {
        return this.result.getHeight();
    }
}
