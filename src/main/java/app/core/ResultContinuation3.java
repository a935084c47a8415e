/*
 * Resume point for RechargeScreenKt.pollOrderStatus: invokeSuspend stores the resumed result, sets
 * the sign bit of the label to mark a resumption, and re-enters pollOrderStatus with null
 * arguments and this continuation.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResultContinuation3 extends ContinuationImpl {
    public Object result;
    public int label;

    public ResultContinuation3(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return RechargeScreenKt.pollOrderStatus(null, null, this);
    }
}
