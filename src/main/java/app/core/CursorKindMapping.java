/*
 * Builds a lookup from HandleKind ordinals to switch case numbers: ordinal 1 maps to 1, 2 to 2 and
 * 0 to 3.
 */
package app.core;
import androidx.compose.foundation.text.Handle;

public abstract class CursorKindMapping {
    public static final int[] $SwitchMap$app$core$HandleKind;

    static {
        int[] map = new int[Handle.values().length];
        // Each entry sits in its own try, so a NoSuchFieldError leaves that slot 0 without
        // stopping the other entries.
        try {
            Handle handleKind = Handle.SelectionStart;
            map[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            Handle handleKind = Handle.SelectionEnd;
            map[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            Handle handleKind = Handle.Cursor;
            map[0] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$core$HandleKind = map;
    }
}
