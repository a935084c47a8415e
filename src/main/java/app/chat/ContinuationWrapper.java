/*
 * Continuation for a SuspendTask.run call. When resumed, it stores the result, sets the sign bit
 * of labelState and calls owner.run again with itself as the continuation.
 */
package app.chat;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ContinuationWrapper extends ContinuationImpl {
    public final SuspendTask owner;
    public Object result;
    public int labelState;

    public ContinuationWrapper(SuspendTask continuationImpl, Continuation continuation) {
        super(continuation);
        this.owner = continuationImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets the sign bit and keeps the low bits of labelState
        // unchanged.
        this.labelState |= Integer.MIN_VALUE;
        return owner.run(null, this);
    }
}
