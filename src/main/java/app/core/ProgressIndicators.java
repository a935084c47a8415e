// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.priviren.app.compose.UiProgress;

/** material3 CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap). */
public final class ProgressIndicators {
    /**
     * Private, so the class is used only through its static members.
     */
    private ProgressIndicators() {
    }

    /**
     * Passes every argument through unchanged, including the composer and the changed and defaults
     * flags that Compose reads.
     */
    public static void circular(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, Composer composer, int changed, int defaults) {
        UiProgress.CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, defaults);
    }

    /**
     * Makes the same call as circular, so either one can be used.
     */
    public static void progressIndicator(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, Composer composer, int changed, int defaults) {
        UiProgress.CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, defaults);
    }
}
