/*
 * Holds six saved values of AppUtils3.loadTeamUsage across suspensions and re-enters that method
 * with itself when resumed.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class TeamUsageContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public Object result;
    public int label;

    public TeamUsageContinuation(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells loadTeamUsage it is being resumed with this saved state.
        this.label |= Integer.MIN_VALUE;
        return AppUtils3.loadTeamUsage(null, null, this);
    }
}
