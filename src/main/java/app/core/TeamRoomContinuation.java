/*
 * Continuation for TeamRepository.repairChiefRow: on resume, invokeSuspend stores the result, sets
 * bit 31 of state and calls repairChiefRow again with a null first argument and this object. This
 * class never writes the saved fields itself.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.priviren.app.data.db.TeamRoomEntity;

public final class TeamRoomContinuation extends ContinuationImpl {
    public Object arg1;
    public Object arg2;
    public Object arg0;
    public String savedName;
    public final TeamRepository repository;
    public long savedTime;
    public TeamRoomEntity entity;
    public Object result;
    public int savedIndex;
    public int savedCount;
    public int savedFlag;
    public int state;

    public TeamRoomContinuation(TeamRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.repository.repairChiefRow(null, this);
    }
}
