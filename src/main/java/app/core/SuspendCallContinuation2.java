/*
 * Saves the suspended state of CriterionVerifier.checkFileExists. criterion and result carry
 * values across the suspension, and labelBits tracks where the call resumes.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation2 extends ContinuationImpl {

    public FileExistsCriterion criterion;

    public Object result;

    public int labelBits;

    public final CriterionVerifier owner;

    public SuspendCallContinuation2(CriterionVerifier criterionVerifier, Continuation continuationBase) {
        super(continuationBase);
        this.owner = criterionVerifier;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the continuation as resuming. checkFileExists is then re-entered with
        // this object, and null is passed for its other arguments.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.checkFileExists(null, null, this);
    }
}
