/*
 * Layout node for a switch-style thumb. Each measure pass picks a target size from the pressed,
 * expanded and content state, measures the child as a square of the currently animated size, and
 * picks a horizontal offset that is handed to the placement lambda. When the animated target of
 * the size or the offset differs from the new value, a coroutine job is launched on the node's
 * scope to move it.
 */
package app.core;


import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.text.TextLayoutResult;

import androidx.compose.ui.Modifier;
import kotlin.collections.MapsKt;

import app.core.Cp0;

public final class IconSizeModifier extends Modifier.Node implements Cp0 {

    public IconSizeSpecification2 animationSpec;

    public boolean isExpanded;

    public boolean isActive;

    public float lastOffset;

    public float lastSize;

    public MutableValueFlow offsetState;

    public MutableValueFlow sizeState;

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final void onAttach() {
        CoroutineLauncher.launch(coroutineScope(), null, null, new AttachAnimationJob(this, null), 3);
    }

    @Override
    public final TextLayoutResult f(LayoutMeasurer2 layoutMeasurer2, Measurable valueSource2, long j) {
        // The child counts as having content only when both its intrinsic width and height are
        // non-zero, each queried against the incoming maximum of the other axis.
        boolean hasContent = valueSource2.intrinsicWidth(ConstraintsReader.maxHeight(j)) != 0 && valueSource2.intrinsicHeight(ConstraintsReader.maxWidth(j)) != 0;
        float sizeDp = this.isActive ? SwitchDimens.pressedSize : (hasContent || this.isExpanded) ? androidx.compose.material3.a_2.a_4 : androidx.compose.material3.a_2.b_2;
        float size = layoutMeasurer2.toPx(sizeDp);
        MutableValueFlow sizeFlow = this.sizeState;
        // Once a size animation state exists, its current value is measured instead of the target,
        // so the child resizes frame by frame; before that, the target size is used directly.
        int sizePx = (int) (sizeFlow != null ? ((Number) sizeFlow.currentValue()).floatValue() : size);
        if (!(sizePx >= 0 & sizePx >= 0)) {
            Logger2.fail("width and height must be >= 0");
        }
        Placeable placeable = valueSource2.measure(ConstraintsBuilder.create(sizePx, sizePx, sizePx, sizePx));
        float offset = layoutMeasurer2.toPx((androidx.compose.material3.a_2.d_2 - layoutMeasurer2.toDp(size)) / 2.0f);
        float maxOffset = layoutMeasurer2.toPx((androidx.compose.material3.a_2.c_2 - androidx.compose.material3.a_2.a_4) - androidx.compose.material3.a_2.e);
        // Pressed wins over expanded. Expanded and pressed sits the inset back from maxOffset,
        // pressed alone sits at the inset, and expanded alone sits at maxOffset. Otherwise the
        // centring value (d_2 minus the size in dp, halved) stays.
        if (this.isActive && this.isExpanded) {
            offset = maxOffset - layoutMeasurer2.toPx(SwitchDimens.pressedInset);
        } else if (this.isActive && !this.isExpanded) {
            offset = layoutMeasurer2.toPx(SwitchDimens.pressedInset);
        } else if (this.isExpanded) {
            offset = maxOffset;
        }
        MutableValueFlow sizeTarget = this.sizeState;
        Float targetSize = sizeTarget != null ? (Float) sizeTarget.targetState.getValue() : null;
        // A job starts only when no animation state exists or its target differs, so repeated
        // passes with the same size do not relaunch it.
        if (targetSize == null || targetSize.floatValue() != size) {
            CoroutineLauncher.launch(coroutineScope(), null, null, new SizeAnimationJob(this, size, null), 3);
        }
        MutableValueFlow offsetFlow = this.offsetState;
        Float targetOffset = offsetFlow != null ? (Float) offsetFlow.targetState.getValue() : null;
        if (targetOffset == null || targetOffset.floatValue() != offset) {
            CoroutineLauncher.launch(coroutineScope(), null, null, new OffsetAnimationJob(this, offset, null), 3);
        }
        // The first measured size and offset are recorded only while both fields are still NaN.
        if (Float.isNaN(this.lastSize) && Float.isNaN(this.lastOffset)) {
            this.lastSize = size;
            this.lastOffset = offset;
        }
        return layoutMeasurer2.measure(sizePx, sizePx, MapsKt.emptyMap(), new SizeFunction(placeable, this, offset));
    }
}
