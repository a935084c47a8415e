/*
 * Adapts a FlowStore to the t11, LY and N10 interfaces by forwarding collection and current-value
 * reads to it as a StateFlowCell. The store must be one, or both forwarding calls throw
 * ClassCastException.
 */
package app.chat;

import app.chat.JK;
import app.chat.LY;
import app.chat.MY;
import app.chat.N10;
import kotlin.coroutines.Continuation;
import app.chat.t11;
import app.chat.uq;
import app.chat.zK;

public final class FlowValueWrapper implements t11, LY, N10 {
    public final FlowStore flow;

    public FlowValueWrapper(FlowStore flow) {
        this.flow = flow;
    }

    @Override
    public final LY a(zK context, int i, uq bufferOverflow) {
        // Example: i = 1 or i = -2 with DROP_OLDEST returns this unchanged, while i = 5, or any
        // other overflow policy, goes through FlowUtils.fuse.
        return ((i >= 0 && i < 2) || i == -2) && bufferOverflow == uq.DROP_OLDEST ? this : FlowUtils.fuse(this, context, i, bufferOverflow);
    }

    @Override
    public final Object b(MY collector, Continuation continuation) {
        ((StateFlowCell) this.flow).subscribe(collector, continuation);
        // Always reports suspension to the caller, whatever subscribe did.
        return JK.COROUTINE_SUSPENDED;
    }

    @Override
    public final Object getValue() {
        return ((StateFlowCell) this.flow).getValue();
    }
}
