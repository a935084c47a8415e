/*
 * Builds a platform drag shadow whose picture comes from a caller-supplied draw callback. Drawing
 * temporarily points a shared draw-parameter state at the captured density, a left-to-right
 * direction, a wrapper around the platform canvas and the captured size, runs the callback, then
 * puts the previous values back. Shadow metrics come from the same packed size.
 */
package app.core;

import androidx.compose.ui.unit.Density;

import androidx.compose.ui.unit.LayoutDirection;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

public final class ComposeDragShadow extends View.DragShadowBuilder {
    public final Density $density;
    public final long $size;
    public final UnaryFunction $drawContent;

    public ComposeDragShadow(Density density, long size, UnaryFunction drawContent) {
        this.$density = density;
        this.$size = size;
        this.$drawContent = drawContent;
    }

    @Override
    public final void onDrawShadow(Canvas canvas) {
        DrawSize drawSize = new DrawSize();
        LayoutDirection layoutDirection = LayoutDirection.Ltr;
        Canvas scratchCanvas = AndroidCanvasUtil.scratchCanvas;
        DrawScopeCanvas drawScopeCanvas = new DrawScopeCanvas();
        drawScopeCanvas.density = canvas;
        DrawParams state = drawSize.density;
        Density previousDensity = state.density;
        LayoutDirection previousDirection = state.direction;
        Canvas previousCanvas = state.canvas;
        long previousSize = state.size;
        // The prior values were saved above and are restored after the callback, so the shared
        // state is left as found; the save and restore around the callback keep canvas transforms
        // from leaking out.
        state.density = this.$density;
        state.direction = layoutDirection;
        state.canvas = drawScopeCanvas;
        state.size = this.$size;
        drawScopeCanvas.save();
        this.$drawContent.invoke(drawSize);
        drawScopeCanvas.restore();
        state.density = previousDensity;
        state.direction = previousDirection;
        state.canvas = previousCanvas;
        state.size = previousSize;
    }

    @Override
    public final void onProvideShadowMetrics(Point point, Point point2) {
        // $size packs width in the high 32 bits and height in the low 32 bits as float bits. Each
        // is divided by density and rounded back to pixels, e.g. width 100.6 at density 2 gives
        // 50.3, then 101 px. The touch point is the centre by integer halving: 101 / 2 = 50.
        point.set(this.$density.roundToPx(Float.intBitsToFloat((int) (this.$size >> 32)) / this.$density.getDensity()), this.$density.roundToPx(Float.intBitsToFloat((int) (this.$size & 0xffffffffL)) / this.$density.getDensity()));
        point2.set(point.x / 2, point.y / 2);
    }
}
