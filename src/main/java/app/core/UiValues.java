// R8-merged helper class: each member calls the library function it stands for.
package app.core;

public final class UiValues {
    private UiValues() {
    }

    /** TextUnit: value.sp, packed. */
    public static long sp(int value) { return androidx.compose.ui.unit.TextUnitKt.getSp(value); }
    public static Object failure(Throwable exception) { return kotlin.ResultKt.createFailure(exception); }
    public static androidx.compose.runtime.MutableState mutableState(Object value) { return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy()); }
}
