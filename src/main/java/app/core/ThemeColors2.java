/*
 * Exposes one constant, DEFAULT_ALPHA, which is set to 0 when the class loads.
 */
package app.core;

import android.graphics.Color;

public abstract class ThemeColors2 {
    public static final int DEFAULT_ALPHA;

    static {
        DEFAULT_ALPHA = 0;
        Color.argb(0xE6, 0xFF, 0xFF, 0xFF);
        Color.argb(0x80, 0x1B, 0x1B, 0x1B);
    }
}
