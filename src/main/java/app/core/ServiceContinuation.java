/*
 * Suspension state for TeamService.warnFirstCheck. The L$ fields keep locals across suspensions,
 * label marks the resume point, result holds the resumed value, and owner is the service the call
 * is re-entered on.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceContinuation extends ContinuationImpl {
    public String L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public final TeamService owner;
    public int label;
    public Object result;

    public ServiceContinuation(TeamService teamService, Continuation continuation2) {
        super(continuation2);
        this.owner = teamService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so the re-entered call with null arguments continues
        // from the saved state.
        this.label |= Integer.MIN_VALUE;
        return owner.warnFirstCheck(null, null, this);
    }
}
