/*
 * Singleton that reports whether a view currently shows layout bounds, using
 * View.isShowingLayoutBounds.
 */
package app.core;

import android.view.View;

public final class LayoutBoundsChecker {
    public static final LayoutBoundsChecker INSTANCE;

    static {
        INSTANCE = new LayoutBoundsChecker();
    }

    public final boolean isLayoutBoundsShowing(View view) {
        return view.isShowingLayoutBounds();
    }
}
