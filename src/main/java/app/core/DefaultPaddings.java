/*
 * Builds PaddingValues from layout defaults, with an optional start value chosen by bit 0 of a
 * mask.
 */
package app.core;

import androidx.compose.foundation.layout.PaddingValues;

public abstract class DefaultPaddings {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Bit 0 set means f is replaced by the default start; the top, end and bottom always use their
     * defaults.
     */
    public static PaddingValues padding$default(float f, int i) {
        if ((i & 1) != 0) {
            f = LayoutDefaults2.defaultStart;
        }
        float f2 = LayoutDefaults2.defaultTop;
        float f3 = LayoutDefaults2.defaultEnd;
        float f4 = LayoutDefaults2.defaultBottom;
        return new PaddingValues(f, f2, f3, f4);
    }

    static {
        int i = AppConstants2.DEFAULT_FLAGS;
    }
}
