package app.core;

import android.view.ViewTreeObserver;

/**
 * Runs refresh on every global layout pass of the view tree.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final Locals owner;

    public GlobalLayoutListener(Locals owner) {
        this.owner = owner;
    }

    @Override
    public final void onGlobalLayout() {
        this.owner.refresh();
    }
}
