/*
 * Calls refresh() on the owning AndroidComposeView for each global layout pass that the
 * ViewTreeObserver reports.
 */
package app.core;

import androidx.compose.ui.platform.AndroidComposeView;

import android.view.ViewTreeObserver;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final AndroidComposeView owner;

    public GlobalLayoutListener(AndroidComposeView owner) {
        this.owner = owner;
    }

    @Override
    public final void onGlobalLayout() {
        this.owner.refresh();
    }
}
