// R8-merged helper class: each member calls the library function it stands for.
package app.chat;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

public final class StateHelpers {
    private StateHelpers() {}
    public static MutableState collectAsState(StateFlow flow, Composer composer) { return (MutableState) SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, 0, 0); }
}
