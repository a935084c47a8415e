/*
 * Forwards the given frame rate unchanged to View.setRequestedFrameRate on the given view.
 */
package app.core;

import android.view.View;

public abstract class FrameRateUtil {
    public static final void setFrameRate(View v, float frameRatePps) {
        v.setRequestedFrameRate(frameRatePps);
    }
}
