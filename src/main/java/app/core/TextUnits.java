// R8-merged helper class: each member calls the library function it stands for.
package app.core;

public final class TextUnits {
    private TextUnits() {
    }

    /** TextUnit: value.sp, packed. */
    public static long sp(int value) { return androidx.compose.ui.unit.TextUnitKt.getSp(value); }
    /** TextUnit.value: the float of a packed TextUnit, through PackedTextUnit.floatValue. */
    public static float value(long packed) { return PackedTextUnit.floatValue(packed); }
}
