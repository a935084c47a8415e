/*
 * Continuation for MemoryWriter.pruneVersions: on resumption the value goes into result, the top
 * bit of label is set, and pruneVersions is called again with two null arguments and this object,
 * whose fields hold a MemoryWriter, a MemoryRecord and a String.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableCall extends ContinuationImpl {
    public MemoryWriter L$0;
    public MemoryRecord L$1;
    public String L$2;
    public Object result;
    public int label;
    public final MemoryWriter this$0;

    public ResumableCall(MemoryWriter memoryWriter, Continuation continuationBase) {
        super(continuationBase);
        this.this$0 = memoryWriter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as resumed for the suspend state machine
        this.label |= Integer.MIN_VALUE;
        return this.this$0.pruneVersions(null, null, this);
    }
}
