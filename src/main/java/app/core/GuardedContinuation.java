/*
 * Holds the suspended state of RechargeService.checkPaymentStatus: its resume result, a saved
 * timestamp and the label bits.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GuardedContinuation extends ContinuationImpl {
    public final RechargeService owner;
    public int labelBits;
    public Object result;
    public Long savedTimestamp;

    public GuardedContinuation(RechargeService a1, Continuation ac) {
        super(ac);
        owner = a1;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The sign bit marks this call as a resume that uses this continuation; the two leading
        // arguments are passed as null.
        labelBits |= Integer.MIN_VALUE;
        return owner.checkPaymentStatus(null, null, this);
    }
}
