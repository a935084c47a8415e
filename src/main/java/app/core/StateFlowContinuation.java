/*
 * Keeps only the resume value and label for CriterionVerifier.checkBrowserState between
 * suspensions.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateFlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CriterionVerifier owner;

    public StateFlowContinuation(CriterionVerifier criterionVerifier, Continuation completion) {
        super(completion);
        this.owner = criterionVerifier;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's top bit and re-enters checkBrowserState with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkBrowserState(this);
    }
}
