package app.core;

public final class PollContinuation extends ContinuationBase {
    public UsageBudget savedBudget;
    public String savedName;
    public long savedAmount;
    public Object result;
    public int label;
    public final UsageBudget budget;

    public PollContinuation(UsageBudget usageBudget, ContinuationBase continuation) {
        super(continuation);
        this.budget = usageBudget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return budget.markSpendIfRoom(null, 0L, this);
    }
}
