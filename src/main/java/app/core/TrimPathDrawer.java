/*
 * Draw callback that paints up to five segments from four animated values: startSlot, midSlot,
 * bodySlot and endSlot, each re-read on every call. An inset fraction f, derived from startOffset
 * and the draw size, moves some segment starts forward and pulls some ends back. Each segment goes
 * through ArcDrawer.drawSegment with the width and edgeType, using startDuration or midDuration as
 * its long argument.
 */
package app.core;

import androidx.compose.animation.core.InfiniteTransition;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class TrimPathDrawer extends Lambda implements UnaryFunction {
    public final InfiniteTransition.TransitionAnimationState bodySlot;
    public final int edgeType;
    public final InfiniteTransition.TransitionAnimationState endSlot;
    public final InfiniteTransition.TransitionAnimationState midSlot;
    public final long midDuration;
    public final InfiniteTransition.TransitionAnimationState startSlot;
    public final long startDuration;
    public final float startOffset;

    public TrimPathDrawer(int edgeType, float startOffset, InfiniteTransition.TransitionAnimationState startSlot, long startDuration, InfiniteTransition.TransitionAnimationState midSlot, long midDuration, InfiniteTransition.TransitionAnimationState bodySlot, InfiniteTransition.TransitionAnimationState endSlot) {
        super(1);
        this.edgeType = edgeType;
        this.startOffset = startOffset;
        this.startSlot = startSlot;
        this.startDuration = startDuration;
        this.midSlot = midSlot;
        this.midDuration = midDuration;
        this.bodySlot = bodySlot;
        this.endSlot = endSlot;
    }
    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.graphics.drawscope.DrawScope drawScope = (androidx.compose.ui.graphics.drawscope.DrawScope) obj;
        float fWidth = SizeValue.getWidth(drawScope.getSize());
        // f is startOffset divided by toPx(height). When intEquals(edgeType, 0) is false and width
        // does not exceed height, toPx(width) is added to startOffset first. Example: edgeType 0,
        // startOffset 10 and a 200 px height give f = 0.05.
        float f = (!Updater.intEquals(this.edgeType, 0) ? (SizeValue.getWidth(drawScope.getSize()) > SizeValue.getHeight(drawScope.getSize()) ? this.startOffset : this.startOffset + drawScope.toPx(fWidth)) : this.startOffset) / drawScope.toPx(SizeValue.getHeight(drawScope.getSize()));
        // Drawn while the start value is below 1 - f. It runs from f past the start value (or from
        // 0 while start is 0 or less) to 1; with f = 0.05 and start 0.3, that is 0.35 to 1.
        if(((Number)this.startSlot.valueState.getValue()).floatValue() < 1.0f - f) {
            ArcDrawer.drawSegment(drawScope, ((Number)this.startSlot.valueState.getValue()).floatValue() > 0.0f ? f + ((Number)this.startSlot.valueState.getValue()).floatValue() : 0.0f, 1.0f, this.startDuration, fWidth, this.edgeType);
        }
        // Drawn only while start is ahead of mid, spanning the two values and using midDuration.
        if(((Number)this.startSlot.valueState.getValue()).floatValue() - ((Number)this.midSlot.valueState.getValue()).floatValue() > 0.0f) {
            ArcDrawer.drawSegment(drawScope, ((Number)this.startSlot.valueState.getValue()).floatValue(), ((Number)this.midSlot.valueState.getValue()).floatValue(), this.midDuration, fWidth, this.edgeType);
        }
        // Once mid passes f, this runs from f past the body value to mid minus f, or to 1 once mid
        // reaches 1.
        if(((Number)this.midSlot.valueState.getValue()).floatValue() > f) {
            ArcDrawer.drawSegment(drawScope, ((Number)this.bodySlot.valueState.getValue()).floatValue() > 0.0f ? f + ((Number)this.bodySlot.valueState.getValue()).floatValue() : 0.0f, ((Number)this.midSlot.valueState.getValue()).floatValue() < 1.0f ? ((Number)this.midSlot.valueState.getValue()).floatValue() - f : 1.0f, this.startDuration, fWidth, this.edgeType);
        }
        // Same pattern as the start/mid span, here between body and end.
        if(((Number)this.bodySlot.valueState.getValue()).floatValue() - ((Number)this.endSlot.valueState.getValue()).floatValue() > 0.0f) {
            ArcDrawer.drawSegment(drawScope, ((Number)this.bodySlot.valueState.getValue()).floatValue(), ((Number)this.endSlot.valueState.getValue()).floatValue(), this.midDuration, fWidth, this.edgeType);
        }
        // Final segment from 0 to end minus f, capped at 1 once end reaches 1, drawn only after
        // end passes f.
        if(((Number)this.endSlot.valueState.getValue()).floatValue() > f) { ArcDrawer.drawSegment(drawScope, 0.0f, ((Number)this.endSlot.valueState.getValue()).floatValue() < 1.0f ? ((Number)this.endSlot.valueState.getValue()).floatValue() - f : 1.0f, this.startDuration, fWidth, this.edgeType); }
        return Unit.INSTANCE;
    }
}
