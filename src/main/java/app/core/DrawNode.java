/*
 * Compose modifier node that caches the result of a draw block and replays it on every draw. On
 * the first draw after an invalidation, onEvent runs the block while observing its reads, and the
 * block must fill drawState.painter. Later draws reuse that painter until a layout, density,
 * direction or observed-read change calls invalidateDraw. invalidateDraw clears the cache and asks
 * for a relayout if needed. At construction the node registers itself as drawState's delegate.
 */
package app.core;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Density;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.internal.Intrinsics;

public final class DrawNode extends Modifier.Node implements ReadObserver, LayoutScope, EventSink {
    /**
     * True once drawState.painter holds a result for the current inputs. invalidateDraw clears it.
     */
    public boolean drawn;
    public final PainterHolder2 drawState;
    public UnaryFunction onDraw;

    public DrawNode(PainterHolder2 wxDrawState, UnaryFunction wxOnDraw) {
        this.drawState = wxDrawState;
        this.onDraw = wxOnDraw;
        wxDrawState.delegate = this;
    }

    public final void invalidateDraw() {
        this.drawn = false;
        this.drawState.painter = null;
        AetherUtil.invalidateLayoutIfNeeded(this);
    }

    @Override
    public final void invalidateCache() {
        invalidateDraw();
    }

    @Override
    public final Density getDensity() {
        return AppHelpers2.requireLayoutNode(this).density;
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return AppHelpers2.requireLayoutNode(this).layoutDirection;
    }

    @Override
    public final long getDimensions() {
        return MountUi.swapFloatHalves(AppHelpers2.requireCoordinator(this, 128).size);
    }

    @Override
    public final void onEvent(DrawScope drawScope) {
        if (!this.drawn) {
            PainterHolder2 wxDrawResult = this.drawState;
            // The painter is cleared first, so a stale result cannot pass the check below if the
            // block sets nothing.
            wxDrawResult.painter = null;
            // Runs the draw block while observing its reads; it must set a result.
            ReadObservation.observeReads(this, new ActionWrapper(this, 4, wxDrawResult));
            // The throw comes before drawn is set. So after this failure drawn stays false, and
            // the next draw runs the block again.
            if (wxDrawResult.painter == null) {
                throw ComposerUtils.illegalState("DrawResult not defined, did you forget to call onDraw?");
            }
            this.drawn = true;
        }
        // Both paths reach this point with painter set. Its delegate is the function that paints
        // into drawScope.
        AppHub drawResult = this.drawState.painter;
        Intrinsics.checkNotNull(drawResult);
        ((UnaryFunction) drawResult.delegate).invoke(drawScope);
    }

    @Override
    public final void onLayoutInvalidated() {
        invalidateDraw();
    }

    @Override
    public final void onDensityChanged() {
        invalidateDraw();
    }

    /**
     * Unlike the other callbacks, reset leaves the cached draw result in place.
     */
    @Override
    public final void onReset2() {
    }

    @Override
    public final void onDirectionChanged() {
        invalidateDraw();
    }

    @Override
    public final void onObservedReadsChanged() {
        invalidateDraw();
    }
}
