/*
 * Watches a view's layout and pushes each new positive width into the owning WebViewHolder; if a
 * callback pair is set, its stored value is then re-applied through applyWidth.
 */
package app.core;

import android.view.View;
import kotlin.Pair;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final WebViewHolder owner;

    public LayoutChangeListener(WebViewHolder webViewHolder) {
        this.owner = webViewHolder;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Width is right minus left: for example, left 0 and right 720 give 720, which is skipped
        // when viewWidth is already 720 and stored otherwise.
        int i9 = i3 - i;
        if (i9 <= 0 || i9 == this.owner.viewWidth) {
            return;
        }
        this.owner.viewWidth = i9;
        Pair callback = this.owner.callback;
        if (callback != null) {
            WebViewHolder webViewHolder = this.owner;
            webViewHolder.applyWidth(((Number) callback.value).intValue());
        }
    }
}
