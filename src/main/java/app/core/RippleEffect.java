/*
 * Draws a ripple for one component. Each draw renders the content, then the ripple through a
 * MemoryToolExecutor, then any RippleView attached through rippleInstance onto the platform
 * canvas. Color and alpha come from MutableStates that are read on every draw. onStop and onError
 * detach the effect in the same way: they return its RippleView to the holder's pool and remove
 * both directions of the owner-to-ripple mapping.
 */
package app.core;

import androidx.compose.ui.graphics.Canvas;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.runtime.MutableState;

import android.view.ViewGroup;

import java.util.LinkedHashMap;
import kotlin.jvm.functions.Function0;

public final class RippleEffect implements TaskListener, RippleOwner, RippleTarget {
    public final MemoryToolExecutor ripple;
    public final float radius;
    public final Function0 invalidator;
    public final MutableState colorState;
    public final boolean isBounded;
    /**
     * Set by drawRipple to the packed canvas size of the latest draw; it is 0 until then.
     */
    public long startTime;
    public final boolean bounded;
    public final MutableState alphaState;
    public final ViewGroup hostView;
    /**
     * Stays -1 until the first draw, then holds the radius in whole pixels from the last draw.
     */
    public int radiusPx;
    public final MutableState rippleInstance;
    public final MutableState isEnabled;
    public RippleHolder rippleHolder;

    @Override
    public final void onStart() {
    }

    @Override
    public final void drawRipple(DrawScope drawScope) {
        CanvasScope canvasScope = drawScope.size;
        this.startTime = canvasScope.getPackedSize();
        float radius = this.radius;
        // A NaN radius means one is computed from the canvas size and boundedness through
        // RippleRadius.calculate and then rounded; otherwise the given radius is converted to
        // pixels.
        this.radiusPx = Float.isNaN(radius) ? Closeables.roundFloatToInt(RippleRadius.calculate(drawScope, this.isBounded, canvasScope.getPackedSize())) : canvasScope.roundToPx(radius);
        long j3 = Color2.unbox(this.colorState.getValue());
        float f2 = ((AlphaValues) this.alphaState.getValue()).alpha;
        // The content is drawn first so that the ripple layers sit on top of it.
        drawScope.drawContent();
        this.ripple.render(drawScope, Float.isNaN(radius) ? RippleRadius.calculate(drawScope, this.bounded, canvasScope.getPackedSize()) : drawScope.toPx(radius), j3);
        Canvas canvas = canvasScope.canvasHolder.getCanvas();
        ((Boolean) this.isEnabled.getValue()).booleanValue();
        RippleView rippleView = (RippleView) this.rippleInstance.getValue();
        if (rippleView != null) {
            // The attached view gets the latest size, pixel radius, color and alpha before it
            // draws onto the Android canvas, so it reflects any state changes made since its last
            // draw.
            rippleView.updateRippleProperties(canvasScope.getPackedSize(), this.radiusPx, j3, f2);
            rippleView.draw(AndroidCanvasUtil.asAndroidCanvas(canvas));
        }
    }

    @Override
    public final void clearRipple() {
        this.rippleInstance.setValue(null);
    }

    public RippleEffect(boolean bounded, float f, MutableState colorState, MutableState mutableState2, ViewGroup hostView) {
        this.bounded = bounded;
        this.radius = f;
        this.colorState = colorState;
        this.alphaState = mutableState2;
        this.hostView = hostView;
        this.ripple = new MemoryToolExecutor(new ToggleAction(mutableState2, 20), bounded);
        this.isBounded = bounded;
        this.rippleInstance = ComposeSupport.mutableStateOf(null);
        this.isEnabled = ComposeSupport.mutableStateOf(Boolean.TRUE);
        this.startTime = 0L;
        this.radiusPx = -1;
        this.invalidator = new VoidAction(5, this);
    }

    @Override
    public final void onStop() {
        // Without a holder nothing is attached, so stopping does nothing.
        RippleHolder holder = this.rippleHolder;
        if (holder == null) {
            return;
        }
        clearRipple();
        AnimHolder rippleContainer = holder.cache;
        RippleView rippleHostView = (RippleView) ((LinkedHashMap) rippleContainer.rippleByOwner).get(this);
        if (rippleHostView == null) {
            return;
        }
        rippleHostView.cancelRipple();
        // Both maps are cleared of this pairing before the view goes back to the pool, so the
        // pooled view no longer points at this owner.
        LinkedHashMap rippleByOwner = (LinkedHashMap) rippleContainer.rippleByOwner;
        RippleView mappedView = (RippleView) rippleByOwner.get(this);
        if (mappedView != null) {
            ((LinkedHashMap) rippleContainer.ownerByRipple).remove(mappedView);
        }
        rippleByOwner.remove(this);
        holder.pool.add(rippleHostView);
    }

    @Override
    public final void onError() {
        RippleHolder holder = this.rippleHolder;
        if (holder == null) {
            return;
        }
        clearRipple();
        AnimHolder rippleContainer = holder.cache;
        RippleView rippleHostView = (RippleView) ((LinkedHashMap) rippleContainer.rippleByOwner).get(this);
        if (rippleHostView == null) {
            return;
        }
        rippleHostView.cancelRipple();
        LinkedHashMap rippleByOwner = (LinkedHashMap) rippleContainer.rippleByOwner;
        RippleView mappedView = (RippleView) rippleByOwner.get(this);
        if (mappedView != null) {
            ((LinkedHashMap) rippleContainer.ownerByRipple).remove(mappedView);
        }
        rippleByOwner.remove(this);
        holder.pool.add(rippleHostView);
    }
}
