/*
 * Continuation frame for a suspended RechargeService.resolveChannel call. On resume it stores the
 * result, marks label, and calls resolveChannel again with itself so that method can continue from
 * its saved state.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegatingContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Long cachedId;
    public final RechargeService owner;

    public DelegatingContinuation(RechargeService rechargeService,
                                  Continuation continuation) {
        super(continuation);
        this.owner = rechargeService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objResolveChannel;
        this.result = obj;
        // Setting the sign bit of label lets resolveChannel recognise this frame as a resumption
        // and reuse it rather than start a new call.
        this.label |= Integer.MIN_VALUE;
        objResolveChannel = this.owner.resolveChannel(null, null, this);
        return objResolveChannel;
    }
}
