/*
 * Resumption state for MemoryWriter.runReflection. It holds saved locals and the step label, and
 * on resume it calls that method again with itself as the continuation.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateContinuation2 extends ContinuationImpl {
    public MemoryWriter L$0;
    public String L$1;
    public Object result;
    public int label;
    public final MemoryWriter this$0;

    public SuspendStateContinuation2(MemoryWriter memoryWriter, Continuation completion) {
        super(completion);
        this.this$0 = memoryWriter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells runReflection that this call resumes from the saved
        // fields.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.runReflection(this, null, null, null, null, null);
    }
}
