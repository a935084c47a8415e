/*
 * Saves the suspended state of ResumableFunction.resume: L$0 and state keep saved values, label
 * the resume point, and result the value delivered on resumption. invokeSuspend records it, flags
 * the label and re-enters resume with this object.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineContinuation6 extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final ResumableFunction this$0;
    public Object result;
    public ResumableFunction state;

    public StateMachineContinuation6(ResumableFunction resumableFunction, Continuation continuation) {
        super(continuation);
        this.this$0 = resumableFunction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks this call as a resumption before resume is re-entered with a
        // null first argument.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resume(null, this);
    }
}
