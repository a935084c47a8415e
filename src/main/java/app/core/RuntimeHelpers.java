// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

public final class RuntimeHelpers {
    private RuntimeHelpers() {}
    /**
     * The state starts from the flow's current value, and the empty context adds nothing to the
     * composition's own collecting scope.
     */
    public static MutableState collectAsState(StateFlow flow, Composer composer) { return (MutableState) SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, 0, 0); }
    public static MutableState rememberUpdatedState(Object value, Composer composer) { return (MutableState) SnapshotStateKt.rememberUpdatedState(value, composer, 0); }
    public static long intSp(int value) { return androidx.compose.ui.unit.TextUnitKt.getSp(value); }
    /**
     * Example: v 3, acc 1 and multiplier 31 give (1 + 3) * 31 = 124. Integer.hashCode returns v
     * itself, and the product wraps on int overflow.
     */
    public static int combineIntHash(int v, int acc, int multiplier) { return (acc + Integer.hashCode(v)) * multiplier; }
    public static void throwIfFailure(Object result) { kotlin.ResultKt.throwOnFailure(result); }
    /**
     * closeFinally closes the resource. With a non-null cause, a failure in close is added to that
     * cause as suppressed; with a null cause, it propagates.
     */
    public static void closeWithException(java.io.Closeable closeable, Throwable cause) { kotlin.io.CloseableKt.closeFinally(closeable, cause); }
}
