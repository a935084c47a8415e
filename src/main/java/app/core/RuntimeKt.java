// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class RuntimeKt {
    private RuntimeKt() {}
    public static MutableState mutableStateOf(Object value) { return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()); }
    public static void throwIfFailure(Object result) { kotlin.ResultKt.throwOnFailure(result); }
    public static Object toFailure(Throwable exception) { return kotlin.ResultKt.createFailure(exception); }
}
