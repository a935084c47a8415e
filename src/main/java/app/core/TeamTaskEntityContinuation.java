package app.core;

import com.priviren.app.data.db.TeamTaskEntity;

public final class TeamTaskEntityContinuation extends ContinuationBase {
    public Object L$0;
    public int result;
    public final TeamDispatcher this$0;
    public TeamTaskEntity updatedAt;
    public Object updatedAtMs;

    public TeamTaskEntityContinuation(TeamDispatcher teamDispatcher, ContinuationBase continuationBase) {
        super(continuationBase);
        this.this$0 = teamDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.updatedAtMs = obj;
        // Sets the sign bit of result before re-entering cancelTask with this continuation.
        this.result |= Integer.MIN_VALUE;
        return this.this$0.cancelTask(null, this);
    }
}
