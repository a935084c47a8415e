/*
 * Continuation that holds suspended state for MemoryWriter.resolveSource across its named slots.
 * On resume it stores the incoming value in label, sets the sign bit of result, and calls
 * resolveSource again with five nulls and itself.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TeamTaskContinuation extends ContinuationImpl {
    public Object botId;
    public Object label;
    public int result;
    public final MemoryWriter this$0;
    public String updatedAt;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public String L$5;
    public String L$6;
    public Object L$7;
    public String L$8;

    public TeamTaskContinuation(MemoryWriter memoryWriter, Continuation continuationBase) {
        super(continuationBase);
        this.this$0 = memoryWriter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.label = obj;
        // Only the sign bit is added and the lower bits are kept: 2 becomes 0x80000002.
        this.result |= Integer.MIN_VALUE;
        return this.this$0.resolveSource(null, null, null, null, null, this);
    }
}
