/*
 * Lookup table from a text Layout.Alignment ordinal to a switch case number. ALIGN_CENTER maps to
 * 1 and every other alignment stays 0. The table is sized to the platform's alignment count.
 */
package app.core;

import androidx.compose.ui.Alignment;

import android.text.Layout;

public abstract class TextAlignmentMap {
    public static final int[] $SwitchMap$android$text$Layout$Alignment;

    static {
        int[] map = new int[Layout.Alignment.values().length];
        try {
            map[Layout.Alignment.ALIGN_CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // Constant not present on this platform
        }
        $SwitchMap$android$text$Layout$Alignment = map;
    }
}
