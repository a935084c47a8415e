/*
 * Zero-size View that hosts a BoundedRippleDrawable as its background and drives it by hand.
 * startRipple creates or reuses the drawable, updates it, places the hotspot and presses.
 * exitRipple releases the press, and cancelRipple tears it down. setRippleState keeps a delayed
 * release in pendingExit and the time of the last change in lastAnimationTime. Drawable
 * invalidations go to onInvalidate instead of the view.
 */
package app.core;

import androidx.compose.ui.graphics.Color;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.animation.AnimationUtils;

public final class RippleView extends View {

    public static final int[] PRESSED_STATE = {android.R.attr.state_pressed, android.R.attr.state_enabled};

    public static final int[] EMPTY_STATE = new int[0];
    public BoundedRippleDrawable rippleDrawable;
    /**
     * Holds the bounded flag the current drawable was created with, not a touch state.
     */
    public Boolean pressed;
    public Long lastAnimationTime;
    public DispatchRunnable pendingExit;
    public Thunk onInvalidate;

    public RippleView(Context context) {
        super(context);
    }

    public final void startRipple(DispatchTarget interaction, boolean bounded, long size, int radius, long color, float alpha, Thunk onInvalidate) {
        // A new drawable is made on first use or when bounded differs from the flag passed to the
        // current drawable's constructor.
        if (this.rippleDrawable == null || !Boolean.valueOf(bounded).equals(this.pressed)) {
            BoundedRippleDrawable newRipple = new BoundedRippleDrawable(bounded);
            this.setBackground(newRipple);
            this.rippleDrawable = newRipple;
            this.pressed = bounded;
        }

        BoundedRippleDrawable target = this.rippleDrawable;
        AppUtilsKt2.checkNotNullValue(target);
        this.onInvalidate = onInvalidate;
        this.updateRippleProperties(size, radius, color, alpha);
        // A bounded ripple starts at the touch position, and an unbounded one at the center of the
        // drawable's bounds.
        if (bounded) {
            target.setHotspot(PackedOffset.getX(interaction.position), PackedOffset.getY(interaction.position));
        } else {
            target.setHotspot((float) target.getBounds().centerX(), (float) target.getBounds().centerY());
        }
        this.setRippleState(true);
    }

    public final void cancelRipple() {
        // onInvalidate is cleared first to stop redraw requests. A queued release is dequeued and
        // run at once, or else the state is reset directly. The drawable is then hidden and
        // unscheduled.
        this.onInvalidate = null;
        DispatchRunnable scheduledAction = this.pendingExit;
        if (scheduledAction != null) {
            this.removeCallbacks(scheduledAction);
            DispatchRunnable exitAction = this.pendingExit;
            AppUtilsKt2.checkNotNullValue(exitAction);
            exitAction.run();
        } else {
            BoundedRippleDrawable drawable = this.rippleDrawable;
            if (drawable != null) {
                drawable.setState(EMPTY_STATE);
            }
        }

        BoundedRippleDrawable ripple = this.rippleDrawable;
        if (ripple != null) {
            ripple.setVisible(false, false);
            this.unscheduleDrawable(ripple);
        }
    }

    public final void exitRipple() {
        this.setRippleState(false);
    }

    @Override
    public final void onLayout(boolean b, int i, int i1, int i2, int i3) {
    }

    @Override
    public final void onMeasure(int i, int i1) {
        // Measures as 0 by 0, so the view's size comes from updateRippleProperties instead.
        this.setMeasuredDimension(0, 0);
    }

    @Override
    public final void refreshDrawableState() {
    }

    @Override
    public final void draw(Canvas canvas) {
        if (!this.isAttachedToWindow()) {
            this.cancelRipple();
        } else {
            super.draw(canvas);
        }

    }

    private final void setRippleState(boolean pressed) {
        long nowAnimationTime = AnimationUtils.currentAnimationTimeMillis();
        DispatchRunnable respectivePendingExit = this.pendingExit;
        // A queued release is dequeued and run now, so it cannot fire after this newer change.
        if (respectivePendingExit != null) {
            this.removeCallbacks(respectivePendingExit);
            respectivePendingExit.run();
        }

        // A press at 1000 ms and a release at 1003 ms give a gap of 3, which is under 5, so the
        // release is posted 50 ms later. With no earlier time the base is 0, so the first change
        // applies at once.
        long pendingExitCanceledDelay = nowAnimationTime - (this.lastAnimationTime != null ? this.lastAnimationTime : 0L);
        if (pressed || pendingExitCanceledDelay >= (long) 5) {
            int[] state = pressed ? PRESSED_STATE : EMPTY_STATE;
            BoundedRippleDrawable drawable = this.rippleDrawable;
            if (drawable != null) {
                drawable.setState(state);
            }
        } else {
            // A release right after a press is delayed so the pressed state stays visible
            DispatchRunnable exitAction = new DispatchRunnable(18, this);
            this.pendingExit = exitAction;
            this.postDelayed(exitAction, 50L);
        }

        this.lastAnimationTime = nowAnimationTime;
    }

    public final void updateRippleProperties(long size, int radius, long color, float alpha) {
        BoundedRippleDrawable ripple = this.rippleDrawable;
        if (ripple != null) {
            Integer currentRadius = ripple.radius;
            // Radius and color are pushed only when they differ from the values cached on the
            // drawable.
            if (currentRadius == null || currentRadius != radius) {
                ripple.radius = radius;
                ripple.setRadius(radius);
            }

            // Below API 28 alpha is doubled and then limited by coerceAtMost with 1.0, so 0.3
            // becomes 0.6; from API 28 it is used as given.
            long color_ = Color2.withAlpha(color, AetherUiKt.coerceAtMost(Build.VERSION.SDK_INT < 28 ? (float) 2 * alpha : alpha, 1.0F));
            Color rippleState = ripple.rippleState;
            if (rippleState == null || !Color2.sameColor(Color2.unbox(rippleState), color_)) {
                ripple.rippleState = Color2.box(color_);
                ripple.setColor(ColorStateList.valueOf(AppUtilsKt2.packedToArgbInt(color_)));
            }

            // The size is rounded to whole pixels and set both as the view's own frame, without a
            // layout pass, and as the drawable bounds.
            Rect bounds = new Rect(0, 0, UiHelpers.roundFloatToInt(SizeValue.getWidth(size)), UiHelpers.roundFloatToInt(SizeValue.getHeight(size)));
            this.setLeft(bounds.left);
            this.setTop(bounds.top);
            this.setRight(bounds.right);
            this.setBottom(bounds.bottom);
            ripple.setBounds(bounds);
        }

    }

    @Override
    public final void invalidateDrawable(Drawable drawable) {
        Thunk callback = this.onInvalidate;
        if (callback != null) {
            callback.invoke();
        }
    }

    /**
     * Resets the drawable to the released state and drops the pendingExit reference without
     * removing it from the message queue.
     */
    public static final void clearRippleState(RippleView view) {
        BoundedRippleDrawable drawable = view.rippleDrawable;
        if (drawable != null) {
            drawable.setState(EMPTY_STATE);
        }
        view.pendingExit = null;
    }
}
