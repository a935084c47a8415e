/*
 * Keeps the state of a suspended TeamActivityInjector.buildInjection call. The team id, loaded
 * activities, offset and cursor, and the first, candidate and last activities are held in fields
 * across suspension points; invokeSuspend records the resumed value and calls buildInjection again
 * with this object.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.priviren.app.data.db.TeamActivityEntity;

import java.util.Collection;
import java.util.List;

public final class TeamActivitySyncContinuation extends ContinuationImpl {
    public TeamActivityInjector service;
    public Object previousState;
    public Object currentState;
    public Collection  pendingItems;
    public String teamId;
    public List activities;
    public long offset;
    public String activityCursor;
    public TeamActivityEntity firstActivity;
    public TeamActivityEntity candidate;
    public TeamActivityEntity lastActivity;
    public Object result;
    public int labelBits;
    /**
     * Fixed at construction and used for every resumption; service is a separate, mutable slot in
     * the saved state.
     */
    public final TeamActivityInjector owner;

    public TeamActivitySyncContinuation(TeamActivityInjector service, Continuation continuation) {
	    super(continuation);
        this.owner = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this as a resumption, so buildInjection continues from the saved
        // label and fields rather than starting over.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.buildInjection(null, null, null, this);
    }
}
