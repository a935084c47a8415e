/*
 * Continuation for TeamRepository.syncMembers that holds the locals it needs after a suspension,
 * among them a map, an iterator, a label, a start time and an index, so the work can continue
 * where it paused.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import java.util.Map;

// Saved state of a suspended TeamRepository.syncMembers call.
public final class MapIterationContinuation extends ContinuationImpl{public TeamRepository store; public String path; public String name; public String value; public Map properties; public Iterator cursor; public String label; public long startTime; public int index; public Object result; public int stateBits; public final TeamRepository delegate;
    /**
     * delegate is the repository whose syncMembers is re-entered; continuation is the caller to
     * resume when that call finishes.
     */
    public MapIterationContinuation(TeamRepository delegate, Continuation continuation){ super(continuation); this.delegate=delegate; }
    /**
     * Stores $result and sets the top bit of stateBits to mark a resume. It then calls syncMembers
     * again with this continuation, from which the resumed call takes its saved state.
     */
    @Override
    public final Object invokeSuspend(Object $result){ result=$result; stateBits|=Integer.MIN_VALUE; return delegate.syncMembers(null,null,null,0L,null,null,this); }
}
