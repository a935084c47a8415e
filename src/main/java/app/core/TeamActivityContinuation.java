/*
 * Continuation frame for TeamActivityNotifier.warnIfRecentActivity. Its fields hold values across
 * suspension, and resuming stores the result and then calls that method again with null arguments
 * and this frame as the continuation.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.priviren.app.data.db.TeamActivityEntity;

public final class TeamActivityContinuation extends ContinuationImpl {
    public long J$0;
    public Object L$0;
    public TeamSession L$1;
    public TeamActivityStore L$2;
    public TeamActivityEntity L$3;
    public String L$4;
    public Object result;
    public int state;
    public final TeamActivityNotifier this$0;

    public TeamActivityContinuation(TeamActivityNotifier teamActivityNotifier, Continuation continuationBase) {
        super(continuationBase);
        this.this$0 = teamActivityNotifier;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.warnIfRecentActivity(null, null, null, this);
    }
}
