// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import java.util.List;
import java.util.Collection;

/**
 * Static forwarders to kotlin's ResultKt and CollectionsKt and to Compose's SnapshotStateKt.
 * createFailure wraps an exception as a failed Result value, which throwIfFailure and
 * throwOnFailure both rethrow. plus returns a new list of items followed by other.
 */
public final class CoreHelpers {
    private CoreHelpers() {}
    public static Object createFailure(Throwable exception) { return ResultKt.createFailure(exception); }
    public static List plus(Collection items, Iterable other) { return CollectionsKt.plus(items, other); }
    public static void throwIfFailure(Object result) { ResultKt.throwOnFailure(result); }
    public static void throwOnFailure(Object result) { ResultKt.throwOnFailure(result); }
    /**
     * With structural equality, writing a value equal to the current one does not count as a
     * change.
     */
    public static MutableState mutableStateOf(Boolean value) { return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()); }
}
