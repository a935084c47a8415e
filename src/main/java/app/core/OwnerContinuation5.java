/*
 * Suspension state for MemoryWriter.loadBotEntries: on resume it saves the result, sets the
 * label's high bit to mark the call as resumed, and re-enters loadBotEntries with itself as
 * continuation.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class OwnerContinuation5 extends ContinuationImpl {
    public Object result;
    public int label;
    public final MemoryWriter owner;

    public OwnerContinuation5(MemoryWriter memoryWriter, Continuation continuation2) {
        super(continuation2);
        this.owner = memoryWriter;
    }

    @Override // kotlin.coroutines.Continuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadBotEntries(null, this);
    }
}
