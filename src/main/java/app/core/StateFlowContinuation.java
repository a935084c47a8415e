package app.core;

public final class StateFlowContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final CriterionVerifier owner;

    public StateFlowContinuation(CriterionVerifier criterionVerifier, ContinuationBase completion) {
        super(completion);
        this.owner = criterionVerifier;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkBrowserState(this);
    }
}
