/*
 * Declares one lookup that returns a Rect of bounds for an Activity.
 */
package app.core;

import android.app.Activity;
import android.graphics.Rect;

public interface WindowBoundsProvider2 {
    Rect getBounds2(Activity activity);
}
