/*
 * Continuation for ReflectionDao.loadRoom that keeps a data source, a query, a room entity, a
 * member list, a timestamp and a page index across its suspensions.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.priviren.app.data.db.TeamRoomEntity;

import java.util.List;

// Saved state of a suspended ReflectionDao.loadRoom call.
public final class TeamRoomContinuation2 extends ContinuationImpl{public ReflectionDao dataSource; public String query; public TeamRoomEntity team; public List members; public long timestamp; public int pageIndex; public Object result; public int stateBits; public final ReflectionDao delegate;
    public TeamRoomContinuation2(ReflectionDao delegate, Continuation continuation){ super(continuation); this.delegate=delegate; }
    /**
     * Saves the result, sets the top bit of stateBits as the resume mark, and re-enters loadRoom
     * with this continuation.
     */
    @Override
    public final Object invokeSuspend(Object $result){ result=$result; stateBits|=Integer.MIN_VALUE; return delegate.loadRoom(null,this); }
}
