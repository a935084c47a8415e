/*
 * Saves PlanManager.evaluateStep's state across a suspension: the mutable fields hold receiver,
 * tag, result and step label. On resume, invokeSuspend stores the incoming result, sets the sign
 * bit of label and calls evaluateStep again with this object.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation34 extends ContinuationImpl
{
    public PlanManager receiver;
    public String tag;
    public SuccessCriterion result;
    public Object lastResult;
    public int label;
    public final PlanManager host;
    
    public SuspendContinuation34(final PlanManager host, final Continuation continuationBase) {
        super(continuationBase);
        this.host = host;
    }
    
    @Override
    public final Object invokeSuspend(final Object lastResult) {
        this.lastResult = lastResult;
        // OR-ing Integer.MIN_VALUE sets only the top bit and leaves the lower bits of label as
        // they were.
        this.label |= Integer.MIN_VALUE;
        return this.host.evaluateStep(this);
    }
}
