/*
 * Resumption frame for TeamService.isLeaseOwnedBy that also carries a TeamTaskEntity. On resume,
 * invokeSuspend stores the value in result, sets the sign bit of label and calls isLeaseOwnedBy
 * again with a null argument and this frame.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.priviren.app.data.db.TeamTaskEntity;

/**
 * Continuation wrapper for internal state machine bookkeeping.
 */
public final class TeamTaskContinuation2 extends ContinuationImpl {
    public final TeamService owner;
    public Object result;
    public int label;
    public TeamTaskEntity task;

    public TeamTaskContinuation2(TeamService owner, Continuation frame) {
        super(frame);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.isLeaseOwnedBy(null, this);
    }
}
