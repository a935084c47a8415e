package app.core;

public final class RetryLoopContinuation extends ContinuationBase {
    public final UsageBudget owner;
    public Object result;
    public int label;
    public Object holder;
    public long elapsed;

    public RetryLoopContinuation(UsageBudget owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label to mark this continuation as resumed, then re-enters
        // totalSpendWithGaps with it.
        label |= Integer.MIN_VALUE;
        return owner.totalSpendWithGaps(0L, this);
    }
}
