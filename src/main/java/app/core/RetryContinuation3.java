/*
 * Saved state for a suspended call to TeamUtils.evaluateStep: L$0 and L$1 keep its values across
 * suspension, and label marks the resume point. invokeSuspend stores the result, sets the sign bit
 * of label, and calls evaluateStep again with this object so evaluateStep resumes from its saved
 * state.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation3 extends ContinuationImpl {
    public String L$0;
    public SuccessCriterion L$1;
    public Object result;
    public int label;
    public final TeamUtils this$0;

    public RetryContinuation3(TeamUtils teamUtils, Continuation continuationBase) {
        super(continuationBase);
        this.this$0 = teamUtils;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.evaluateStep(null, null, null, this);
    }
}
