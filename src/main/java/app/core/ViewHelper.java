/*
 * One shared instance whose applyInsets passes a View to InsetsUtil.applyTo.
 */
package app.core;

import android.view.View;

public final class ViewHelper {
    public static final ViewHelper INSTANCE = new ViewHelper();

    public final void applyInsets(View view) {
        InsetsUtil.applyTo(view);
    }
}
