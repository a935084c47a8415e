/*
 * Tells a StaticLayout.Builder to size lines by glyph advances rather than drawn glyph bounds.
 */
package app.core;

import android.text.StaticLayout;

public abstract class StaticLayoutCompat {
    public static void disableBoundsForWidth(StaticLayout.Builder builder) {
        builder.setUseBoundsForWidth(false);
    }
}
