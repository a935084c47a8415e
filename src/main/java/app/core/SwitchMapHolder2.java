/*
 * Table from LayoutDirection ordinal to switch case number, sized to the enum when the class
 * loads. Only slot 1 holds a case, 1, and every other slot stays 0.
 */
package app.core;

import androidx.compose.ui.unit.LayoutDirection;

public abstract class SwitchMapHolder2 {
    public static final int[] $SwitchMap$a$wp0;

    static {
        int[] is = new int[LayoutDirection.values().length];
        try {
            LayoutDirection ltr = LayoutDirection.Ltr;
            is[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$a$wp0 = is;
    }
}
