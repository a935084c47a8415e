/*
 * Holds the saved locals of the suspended call between resumptions, including a TeamRoomEntity and
 * several untyped slots. Each resume passes three nulls and this object back into
 * reportTaskResult.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.priviren.app.data.db.TeamRoomEntity;

/**
 * Continuation of {@code TeamService.reportTaskResult}: stores the resume value and re-enters the
 * suspended call.
 */
public final class SuspendContinuation24 extends ContinuationImpl {
    public Object result;
    public int label;
    public TeamService flowState;
    public final TeamService owner;
    public String tag;
    public Object valueC;
    public TeamRoomEntity roomEntity;
    public Object valueD;
    public Object valueE;
    public Object valueF;
    public Object valueG;
    public Object valueH;
    public Object valueO;

    public SuspendContinuation24(TeamService owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        this.result = $result;
        // The sign bit is ORed in, leaving the lower bits of label as they were.
        this.label |= Integer.MIN_VALUE;
        return owner.reportTaskResult(null, null, null, this);
    }
}
