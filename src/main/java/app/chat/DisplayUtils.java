/*
 * Static helpers that set a window's display cutout mode to always or short edges, and build a
 * TextClassification request for a span of text, plus an empty noop.
 */
package app.chat;

import android.view.WindowManager;
import android.view.textclassifier.TextClassification;

public abstract class DisplayUtils {
    public static void noop() {
    }

    public static void setAlwaysCutoutMode(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = 3;
    }

    public static void setShortEdgesCutoutMode(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = 1;
    }

    public static TextClassification.Request.Builder createRequestBuilder(CharSequence text, int start, int end) {
        return new TextClassification.Request.Builder(text, start, end);
    }
}
