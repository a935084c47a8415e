// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

public final class StateUtils {
    private StateUtils() {}
    public static MutableState collectAsState(StateFlow flow, Composer composer) { return (MutableState) SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, 0, 0); }

    /** TextUnit: value.sp, packed. */
    public static long sp(int value) { return androidx.compose.ui.unit.TextUnitKt.getSp(value); }
    public static boolean isTrue(MutableState state) { return ((Boolean) state.getValue()).booleanValue(); }
    /** The setter of a Boolean state delegate (ActionDispatcher kind 22). */
    public static void setBoolean(MutableState state, boolean value) { AppUtils.setBooleanState(state, value); }
}
