/*
 * Stateless shared instance that reports whether a view is currently drawing its layout bounds.
 */
package app.chat;

import android.view.View;

public final class LayoutBoundsHelper {
    public static final LayoutBoundsHelper INSTANCE = new LayoutBoundsHelper();

    public final boolean isLayoutBoundsShown(View view) {
        return view.isShowingLayoutBounds();
    }
}
