/*
 * Continuation frame for a suspending call on SystemSpeechListener. The four value fields keep
 * that call's locals across suspensions, and label records where it stopped. On resumption,
 * invokeSuspend stores the result and calls owner.resumeWith again with null arguments and this
 * frame, so the call can carry on from the saved state.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation2 extends ContinuationImpl {
    public Object firstValue;
    public SyncValue secondValue;
    public UnaryFunction thirdValue;
    public ConflictTracker fourthValue;
    public Object result;
    public int label;
    public final SystemSpeechListener owner;

    public SyncContinuation2(SystemSpeechListener owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sign bit marks this continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resumeWith(null, null, this);
    }
}
