/*
 * Stores the state of a suspended collect; on resumption it keeps the result, sets the sign bit of
 * label and calls FlowCollectorOps.collect again with itself.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

final public class ResumeContinuation5 extends ContinuationImpl {
    public int label;
    public FlowCollector3 owner;
    public Object result;

    public ResumeContinuation5(Continuation completion) {super(completion);}

    @Override
    public final Object invokeSuspend(Object param1) {
        this.result = param1;
        // Setting the sign bit tells collect that this continuation is resuming, so it continues
        // from the saved label.
        this.label |= Integer.MIN_VALUE;
        return FlowCollectorOps.collect(null, this);
    }
}
