/*
 * Holds the suspended state of SuspendOperation.execute, keeping its strings, handle and timestamp
 * across suspension. invokeSuspend stores the result and sets label's sign bit to mark a
 * resumption.
 */
package app.chat;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DisposableHandle;

public final class SuspendResultContinuation extends ContinuationImpl {
    public int label;
    public final SuspendOperation owner;
    public Object result;
    public Object savedState;
    public Object savedValue;
    public String savedKey;
    public String savedName;
    public String savedLabel;
    public String savedTag;
    public DisposableHandle savedHandle;
    public long savedTimestamp;

    public SuspendResultContinuation(SuspendOperation operation, Continuation continuation) {
        super(continuation);
        this.owner = operation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passes null for all six ordinary arguments; the saved fields of this frame are what
        // carry values across the suspension.
        return this.owner.execute(null, null, null, null, null, null, this);
    }
}
