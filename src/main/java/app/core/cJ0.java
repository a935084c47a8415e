// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;

public final class cJ0 {
    private cJ0() {}
    public static MutableState R(Object value) { return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()); }
    public static Object B(Throwable exception) { return kotlin.ResultKt.createFailure(exception); }
    public static long L(int value) { return androidx.compose.ui.unit.TextUnitKt.getSp(value); }
}
