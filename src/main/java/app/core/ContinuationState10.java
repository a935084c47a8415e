/*
 * Holds the state of UsageBudget.resumeWaitingTasks across a suspension point. The fields keep
 * that method's locals, and invokeSuspend re-enters the method with this object as its
 * continuation.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.CoroutineScope;

public final class ContinuationState10 extends ContinuationImpl {
    public final UsageBudget owner;
    public Object state;
    public int labelBits;
    public String taskId;
    public CoroutineScope continuation;
    public UsageBudget receiver;
    public long startTime;
    public Object result;

    public ContinuationState10(UsageBudget usageBudget, Continuation continuationBase) {
        super(continuationBase);
        this.owner = usageBudget;
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        this.result = suspendResult;
        // The result is stored first. Setting the sign bit of labelBits then marks this call as a
        // resume rather than a fresh start.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.resumeWaitingTasks(null, null, 0L, this);
    }
}
