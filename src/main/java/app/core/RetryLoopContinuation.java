/*
 * Saved frame for a suspended UsageBudget.totalSpendWithGaps call, holding its resume value and
 * the locals holder and elapsed. On resume it stores the value and sets label's sign bit, which
 * lets the call tell a resumed frame from a fresh one, then re-enters the method with this frame.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryLoopContinuation extends ContinuationImpl {
    public final UsageBudget owner;
    public Object result;
    public int label;
    public Object holder;
    public long elapsed;

    public RetryLoopContinuation(UsageBudget owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.totalSpendWithGaps(0L, this);
    }
}
