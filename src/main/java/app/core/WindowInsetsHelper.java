/*
 * Singleton with thin wrappers that pass inset type and side bitmasks straight to
 * WindowManager.LayoutParams.setFitInsetsTypes and setFitInsetsSides.
 */
package app.core;

import android.view.WindowManager;

public final class WindowInsetsHelper {
    public static final WindowInsetsHelper INSTANCE = new WindowInsetsHelper();

    public final void applyFitInsetsTypes(WindowManager.LayoutParams attrs, int types) {
        attrs.setFitInsetsTypes(types);
    }

    public final void applyFitInsetsSides(WindowManager.LayoutParams attrs, int sides) {
        attrs.setFitInsetsSides(sides);
    }
}
