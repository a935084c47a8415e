/*
 * Routes window insets to listeners kept in view tags. One method forwards insets to the listener
 * stored under the animation-callback tag; the other installs an InsetsApplier or falls back to
 * that stored listener.
 */
package app.core;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import com.priviren.app.R;

public abstract class WindowInsetsHelper2 {
    public static void dispatchWindowInsets(WindowInsets windowInsets, View view) {
        View.OnApplyWindowInsetsListener onApplyWindowInsetsListener = (View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback);
        if (onApplyWindowInsetsListener != null) {
            onApplyWindowInsetsListener.onApplyWindowInsets(view, windowInsets);
        }
    }

    public static void setWindowInsetsListener(View view, InsetsListener listener) {
        // Below API 30 the listener is also kept in a view tag.
        if (Build.VERSION.SDK_INT < 30) {
            view.setTag(R.id.tag_on_apply_window_listener, listener);
        }
        if (listener == null) {
            // A null listener restores whatever listener the animation-callback tag holds, which
            // may be none.
            view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback));
        } else {
            view.setOnApplyWindowInsetsListener(new InsetsApplier(view, listener));
        }
    }
}
