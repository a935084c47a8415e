/*
 * Forwards window insets to an InsetsListener, converting them to CompatInsets and back. Below API
 * 30 it first dispatches the raw insets to the wrapped view, and when they equal the last insets
 * seen it returns the listener's result at once. Otherwise it records the insets and calls the
 * listener. Before API 30 it also calls InsetsRequests.request on the view.
 */
package app.core;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

public final class InsetsApplier implements View.OnApplyWindowInsetsListener {
    public final View view;
    public final InsetsListener listener;
    public CompatInsets lastInsets = null;

    public InsetsApplier(View view, InsetsListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        CompatInsets compat = CompatInsets.from(v, insets);
        int sdkInt = Build.VERSION.SDK_INT;
        InsetsListener listener = this.listener;

        if (sdkInt < 30) {
            WindowInsetsHelper2.dispatchWindowInsets(insets, this.view);
            if (compat.equals(this.lastInsets)) {
                return listener.onApplyInsets(v, compat).toWindowInsets();
            }
        }

        this.lastInsets = compat;
        CompatInsets result = listener.onApplyInsets(v, compat);
        if (sdkInt >= 30) {
            return result.toWindowInsets();
        }

        int flag = InsetsState.flag;
        InsetsRequests.request(v);
        return result.toWindowInsets();
    }
}
