/*
 * Tracks one collector's slot in a shared flow. allocate claims the slot only while minTimestamp
 * is negative, records the flow's current replayIndex, and lowers the flow's minCollectorIndex to
 * it if smaller. free resets the slot to -1, drops the pending continuation, and passes the
 * released index to updateCollectorIndex, returning the continuations it hands back.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Collector slot that remembers the index it was allocated at and lowers the flow's minimum index.
 */
public final class PendingMinTracker extends SlotBase {
    public long minTimestamp;
    public CancellableContinuation pendingRequest;

    @Override
    public final boolean allocate(SharedFlowBase flow) {
        MutableSharedFlow contextHolder = (MutableSharedFlow) flow;
        // A non-negative value means the slot is already held, so the allocation is refused.
        if (minTimestamp >= 0) {
            return false;
        } else {
            long now = contextHolder.replayIndex;
            if (now < contextHolder.minCollectorIndex) {
                contextHolder.minCollectorIndex = now;
            }
            minTimestamp = now;
            return true;
        }
    }

    @Override
    public final Continuation[] free(SharedFlowBase flow) {
        MutableSharedFlow contextHolder = (MutableSharedFlow) flow;
        long now = minTimestamp;
        minTimestamp = -1;
        pendingRequest = null;
        return contextHolder.updateCollectorIndex(now);
    }
}
