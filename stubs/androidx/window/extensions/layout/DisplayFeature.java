// Stand-in for androidx.window.extensions.layout.DisplayFeature (device vendor folding-screen API, not served by any registry here): a physical feature of the display, such as a fold.
package androidx.window.extensions.layout;

import android.graphics.Rect;

public interface DisplayFeature {
    Rect getBounds();
}
