// R8-merged helper class: each member calls the library function it stands for.
package app.core;

public final class StateFactory {
    private StateFactory() {
    }

    /** TextUnit: value.sp, packed. */
    public static long sp(int value) { return androidx.compose.ui.unit.TextUnitKt.getSp(value); }
    /** mutableStateOf(value) with the structural equality policy. */
    public static androidx.compose.runtime.MutableState createState(Object value) { return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy()); }
}
