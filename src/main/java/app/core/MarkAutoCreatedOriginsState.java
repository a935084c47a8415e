/*
 * Continuation object for TeamService.markAutoCreatedOrigins. It carries a pending set, an
 * iterator and other values across suspensions, together with a state label.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import java.util.Set;

public final class MarkAutoCreatedOriginsState extends ContinuationImpl {
    public final TeamService owner;
    public Set pending;
    public CapabilityList target;
    public String key;
    public TeamService source;
    public Iterator iterator;
    public int state;
    public Object result;

    public MarkAutoCreatedOriginsState(TeamService teamService, Continuation continuation2) {
        super(continuation2);
        this.owner = teamService;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The top bit is set without clearing the lower bits. All three data arguments are null,
        // so the resumed call reads its progress from these fields.
        this.state |= Integer.MIN_VALUE;
        return this.owner.markAutoCreatedOrigins(null, null, null, this);
    }
}
