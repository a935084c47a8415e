/*
 * Finds the Layout.Alignment constants named ALIGN_LEFT and ALIGN_RIGHT by name when the class
 * loads. Either one that is not found falls back to ALIGN_NORMAL.
 */
package app.core;

import android.text.Layout;

public abstract class TextAlignments {
    static {
        Layout.Alignment left = Layout.Alignment.ALIGN_NORMAL;
        Layout.Alignment right = left;
        for (Layout.Alignment alignment : Layout.Alignment.values()) {
            if (AppUtilsKt2.objectsEqual(alignment.name(), "ALIGN_LEFT")) {
                left = alignment;
            } else if (AppUtilsKt2.objectsEqual(alignment.name(), "ALIGN_RIGHT")) {
                right = alignment;
            }
        }
        leftAlignment   = left;
        rightAlignment = right;
    }

    public static final Layout.Alignment leftAlignment;
    public static final Layout.Alignment rightAlignment;
}
