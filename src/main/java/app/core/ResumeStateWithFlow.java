/*
 * Continuation that stores the value a suspended FlowHolder.resume call was resumed with, then
 * re-enters that call.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeStateWithFlow extends ContinuationImpl {
    public final FlowHolder flow;
    public Object value;
    public int resumeLabel;

    public ResumeStateWithFlow(FlowHolder flowHolder, Continuation continuation) {
        super(continuation);
        this.flow = flowHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Setting the sign bit marks the label as a resumption; resume is then re-entered with
        // null and this continuation.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.flow.resume(null, this);
    }
}
