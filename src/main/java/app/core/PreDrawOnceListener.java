/*
 * Runs a task once, just before the view's next draw, and then removes itself from both the
 * pre-draw observer and the view's attach events. If the view leaves its window first, it removes
 * itself without running the task. The constructor registers nothing, so whoever creates it must
 * add it as both listeners.
 */
package app.core;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawOnceListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public final RunnableTask action;
    /**
     * Refreshed on every attach. When this observer is no longer alive, removal goes through the
     * view's current observer instead.
     */
    public ViewTreeObserver observer;
    public final View view;

    public PreDrawOnceListener(View view, RunnableTask runnableTask) {
        this.view = view;
        this.observer = view.getViewTreeObserver();
        this.action = runnableTask;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        boolean isAlive = this.observer.isAlive();
        View view = this.view;
        if (isAlive) {
            this.observer.removeOnPreDrawListener(this);
        } else {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        view.removeOnAttachStateChangeListener(this);
        // Both listeners are removed before the task runs, and returning true lets the pending
        // frame draw.
        this.action.run();
        return true;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        // A reattached view may carry a different observer, so the cached one is replaced.
        this.observer = view.getViewTreeObserver();
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        boolean isAlive = this.observer.isAlive();
        View view2 = this.view;
        if (isAlive) {
            this.observer.removeOnPreDrawListener(this);
        } else {
            view2.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        view2.removeOnAttachStateChangeListener(this);
    }
}
