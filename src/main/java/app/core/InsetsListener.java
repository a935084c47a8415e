/*
 * Keeps an InsetsHost in step with the insets a view reads with type 8, both when insets are
 * applied directly and during insets animations. onApplyWindowInsets stores each insets object and
 * its start bounds; when no animation is pending, it also sets the end bounds and dispatches at
 * once. onPrepare marks an animation as pending and onProgress clears that mark. onEnd, or run()
 * when posted on SDK 30, then sets the bounds from the stored insets, dispatches them and drops
 * the stored copy.
 */
package app.core;

import androidx.core.view.WindowInsetsCompat;
import android.os.Build;
import android.view.View;

import java.util.List;

/**
 * Window insets listener and insets animation callback that keeps an
 * [InsetsHost] in sync with the IME insets of a view.
 */
public final class InsetsListener extends InsetsAnimationHost implements Runnable, InsetsAnimationCallback, View.OnAttachStateChangeListener {
    /**
     * Set by onPrepare; cleared by onProgress, onEnd and run().
     */
    public boolean scheduled;
    /**
     * Also set by onPrepare. While it is true and nothing is scheduled, onApplyWindowInsets
     * records start bounds but does not dispatch.
     */
    public boolean skipNext;

    /** Last insets delivered to onApplyWindowInsets, dispatched again when the animation ends. */
    public WindowInsetsCompat lastInsets;
    public final InsetsHost host;

    public InsetsListener(InsetsHost host) {
        // Passes 1 to the superclass when the host does not consume insets, and 0 when it does.
        super(!host.consumeInsets ? 1 : 0);
        this.host = host;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        this.lastInsets = insets;
        InsetsHost host = this.host;
        WindowInsetsImpl impl = insets.mImpl;
        host.startBounds.set(MediaIcons.convertBounds(impl.getInsets(8)));
        // While an animation is pending, dispatch is deferred: on SDK 30 this object is posted and
        // run() finishes the work; on other levels onEnd does.
        if (this.scheduled) {
            if (Build.VERSION.SDK_INT == 30) {
                view.post(this);
            }
        } else if (!this.skipNext) {
            host.endBounds.set(MediaIcons.convertBounds(impl.getInsets(8)));
            InsetsHost.dispatchInsets(host, insets);
        }
        // A consuming host stops further propagation by returning CONSUMED; otherwise the same
        // insets pass on to child views.
        return host.consumeInsets ? WindowInsetsCompat.CONSUMED : insets;
    }

    @Override
    public void onEnd(AnimationFacade animation) {
        this.scheduled = false;
        this.skipNext = false;
        WindowInsetsCompat insets = this.lastInsets;
        // Only an animation with a positive duration triggers the final dispatch, and only when
        // insets were stored. The stored insets are cleared in every case.
        if (animation.impl.getDuration() > 0 && insets != null) {
            InsetsHost host = this.host;
            WindowInsetsImpl impl = insets.mImpl;
            host.endBounds.set(MediaIcons.convertBounds(impl.getInsets(8)));
            host.startBounds.set(MediaIcons.convertBounds(impl.getInsets(8)));
            InsetsHost.dispatchInsets(host, insets);
        }
        this.lastInsets = null;
    }

    @Override
    public void onPrepare() {
        // Both flags go up together, so onApplyWindowInsets takes the deferred path until the
        // animation reports progress or ends.
        this.scheduled = true;
        this.skipNext = true;
    }

    @Override
    public WindowInsetsCompat applyInsets(WindowInsetsCompat insets, List awaitingAnimations) {
        InsetsHost host = this.host;
        InsetsHost.dispatchInsets(host, insets);
        return host.consumeInsets ? WindowInsetsCompat.CONSUMED : insets;
    }

    @Override
    public AnimationBoundsPair onProgress(AnimationFacade animation, AnimationBoundsPair insetsPair) {
        this.scheduled = false;
        return insetsPair;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Requests a fresh insets pass so the host is updated as soon as the view is attached.
        v.requestApplyInsets();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }

    @Override
    public void run() {
        // Does nothing unless an animation is still marked pending, so a post that arrives after
        // onProgress or onEnd has no effect.
        if (this.scheduled) {
            this.scheduled = false;
            this.skipNext = false;
            WindowInsetsCompat insets = this.lastInsets;
            if (insets != null) {
                InsetsHost host = this.host;
                host.endBounds.set(MediaIcons.convertBounds(insets.mImpl.getInsets(8)));
                InsetsHost.dispatchInsets(host, insets);
                this.lastInsets = null;
            }
        }
    }
}
