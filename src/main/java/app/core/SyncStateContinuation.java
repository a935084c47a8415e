/*
 * Continuation for SuspendHelpers.awaitOperation. Its fields hold that call's values across
 * suspension, and resuming re-enters the function with this object as its continuation.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public final class SyncStateContinuation extends ContinuationImpl {
    public Function2 block;
    public SuspendScope scope;
    public SuspendTarget target;
    public SuspendHandle handle;
    public SuspendState pending;
    public float fraction;
    /**
     * Stores the value delivered on resume before awaitOperation is re-entered.
     */
    public Object result;
    public int resumeLabel;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.resumeLabel |= 0x80000000;
        return SuspendHelpers.awaitOperation(null, 0L, 0, null, this);
    }

    public SyncStateContinuation(Continuation continuation) {
        super(continuation);
    }
}
