// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.runtime.SnapshotStateKt;
import java.util.List;

public final class ListOps {
    private ListOps() {
    }

    // A saved list restored as a state list (the restore half of a list saver, LambdaDispatch 27).
    public static Object convert(List list) { return SnapshotStateKt.toMutableStateList(list); }
}
