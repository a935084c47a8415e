/*
 * Adapts a Compose MutableState into a collectable flow. collect wraps the downstream collector in
 * a CollectorAdapter and hands it to the state's own collect with the caller's continuation. kind
 * picks the adapter mode.
 */
package app.core;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ChannelCollector implements CollectableFlow {
    public final int kind;
    public final MutableState state;

    public ChannelCollector(MutableState mutableState, int kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    // The underlying state flow never completes, so the call always reports suspension.
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // kind 0 builds the adapter with mode 1, and any other kind uses mode 2. The collect call
        // itself is the same in both branches.
        switch (this.kind) {
            case 0:
                this.state.collect(new CollectorAdapter(collector, 1), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            default:
                this.state.collect(new CollectorAdapter(collector, 2), continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }
}
