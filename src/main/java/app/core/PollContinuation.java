/*
 * Holds the suspended state of UsageBudget.markSpendIfRoom between resumptions.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PollContinuation extends ContinuationImpl {
    public UsageBudget savedBudget;
    public String savedName;
    public long savedAmount;
    public Object result;
    public int label;
    public final UsageBudget budget;

    public PollContinuation(UsageBudget usageBudget, Continuation continuation) {
        super(continuation);
        this.budget = usageBudget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value and sets the sign bit of label before calling markSpendIfRoom
        // again with this object as its continuation, which marks the call as a resumption.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return budget.markSpendIfRoom(null, 0L, this);
    }
}
