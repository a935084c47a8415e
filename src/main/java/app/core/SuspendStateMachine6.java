/*
 * Serves as the continuation frame for RechargeService.submitRecharge. Its fields keep that
 * function's locals across suspensions. On resume, invokeSuspend records the result, flags the
 * resumption and calls submitRecharge again with this frame so it can continue where it stopped.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine6 extends ContinuationImpl {
    public Object lastValue;
    public String tag;
    public RechargeOrder owner;
    public boolean started;
    public Object resumeValue;
    public int suspendFlags;
    public final RechargeService receiver;

    public SuspendStateMachine6(RechargeService rechargeService, Continuation continuationBase) {
        super(continuationBase);
        this.receiver = rechargeService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resumeValue = obj;
        // Setting the sign bit marks the frame as resumed, so the callee reuses this object rather
        // than allocating a new one.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.receiver.submitRecharge(null, 0.0d, null, false, this);
    }
}
