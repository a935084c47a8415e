/*
 * Supplies an Activity's bounds as a Rect, with DEFAULT holding
 * WindowBoundsProviderCompanion.INSTANCE.
 */
package app.core;

import android.app.Activity;
import android.graphics.Rect;

public interface WindowBoundsProvider {
    public static final WindowBoundsProviderCompanion DEFAULT = WindowBoundsProviderCompanion.INSTANCE;

    Rect getBounds(Activity activity);
}
