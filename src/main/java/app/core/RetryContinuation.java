/*
 * Continuation that holds suspended state for TeamRepository.refreshRoomUpdatedAt. On resume it
 * keeps the incoming value in refreshed, sets the sign bit of fixedDelay, and calls
 * refreshRoomUpdatedAt again with null, 0 and itself.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public TeamRepository result;
    public long updatedAt;
    public int fixedDelay;
    public final TeamRepository this$0;
    public Object refreshed;

    public RetryContinuation(TeamRepository teamRepository, Continuation continuationBase) {
        super(continuationBase);
        this.this$0 = teamRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.refreshed = obj;
        // ORing Integer.MIN_VALUE sets only the sign bit and keeps the lower bits, so 1 becomes
        // 0x80000001.
        this.fixedDelay |= Integer.MIN_VALUE;
        return this.this$0.refreshRoomUpdatedAt(null, 0L, this);
    }
}
