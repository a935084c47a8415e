/*
 * Reports and applies system bar appearance through the window's appearance flags. Bit 8 means
 * light status bars and bit 16 means light navigation bars. apply hands the bar behavior over to
 * SystemBarsHelper.
 */
package app.core;

import android.view.Window;

public final class WindowInsetsController2 extends InsetsPolicyApi30 {
    @Override
    public final boolean isLightStatusBars() {
        return (window.getSystemBarsAppearance() & 8) != 0;
    }

    @Override
    public final boolean isLightNavigationBars() {
        return (window.getSystemBarsAppearance() & 16) != 0;
    }

    @Override
    public final void apply() {
        SystemBarsHelper.setSystemBarsBehavior(window);
    }

    public WindowInsetsController2(Window window, SpeechAdapter speechAdapter) {
        super(window, speechAdapter);
    }
}
