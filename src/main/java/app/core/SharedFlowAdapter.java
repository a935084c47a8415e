/*
 * Presents a SignalSource as a fusable flow; collect and getValue both go straight to it as a
 * MutableStateFlow.
 */
package app.core;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.CoroutineContext;

public final class SharedFlowAdapter implements ScaleFlow, FusableFlow, FlowMarker {
    public final SignalSource source;

    public SharedFlowAdapter(SignalSource source) {
        this.source = source;
    }

    @Override
    public final FusableFlow fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        // This flow is returned unchanged only for DROP_OLDEST with capacity 0, 1 or -2; any other
        // capacity or overflow mode goes to CardContent.fuseFallback.
        if ((capacity >= 0 && capacity < 2 || capacity == -2) && onBufferOverflow == BufferOverflow.DROP_OLDEST) {
            return this;
        }
        return CardContent.fuseFallback(this, context, capacity, onBufferOverflow);
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation completion) {
        ((MutableStateFlow) this.source).collect(collector, completion);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final Object getValue() {
        return ((MutableStateFlow) this.source).getValue();
    }
}
