/*
 * Continuation for MemoryRepository.getLatestSessionId. On resume it stores the result, sets the
 * top bit of stateBits with Integer.MIN_VALUE, and calls getLatestSessionId again with null and
 * itself.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallImpl extends ContinuationImpl {
    public final MemoryRepository this$0;
    public Object result;
    public int stateBits;

    public SuspendCallImpl(MemoryRepository memoryRepository, Continuation continuationBase) {
        super(continuationBase);
        this.this$0 = memoryRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.this$0.getLatestSessionId(null, this);
    }
}
