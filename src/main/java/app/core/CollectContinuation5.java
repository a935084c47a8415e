/*
 * Holds the locals of a suspended StateCollectors.collect between resumptions. The MutableState
 * fields, value, receiver and progress keep its working data, result receives the resumed value,
 * and label records the resume point.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;

public final class CollectContinuation5 extends ContinuationImpl {
    public Object receiver;
    public MutableState first;
    public MutableState second;
    public Object value;
    public MutableState third;
    public MutableState source;
    public MutableState target;
    public MemoryWriter progress;
    public Object result;
    public int label;

    public CollectContinuation5(Continuation u) {
        super(u);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call below as a resumption, so collect works from the
        // state saved in this object and not from its arguments.
        this.label |= 0x80000000;
        return StateCollectors.collect(null, null, null, null, null, null, null, null, this);
    }
}
