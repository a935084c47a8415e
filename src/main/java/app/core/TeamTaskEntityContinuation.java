/*
 * Continuation that holds suspended state for TeamDispatcher.cancelTask. On resume it stores the
 * incoming value in updatedAtMs, sets the sign bit of result, and calls cancelTask again with null
 * and itself.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.priviren.app.data.db.TeamTaskEntity;

public final class TeamTaskEntityContinuation extends ContinuationImpl {
    public Object L$0;
    public int result;
    public final TeamDispatcher this$0;
    public TeamTaskEntity updatedAt;
    public Object updatedAtMs;

    public TeamTaskEntityContinuation(TeamDispatcher teamDispatcher, Continuation continuationBase) {
        super(continuationBase);
        this.this$0 = teamDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.updatedAtMs = obj;
        // ORing Integer.MIN_VALUE keeps the lower bits of result, so 1 becomes 0x80000001.
        this.result |= Integer.MIN_VALUE;
        return this.this$0.cancelTask(null, this);
    }
}
