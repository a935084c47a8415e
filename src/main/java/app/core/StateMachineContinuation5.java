/*
 * Keeps the locals saved while TeamService.checkTimeouts is suspended. On resume it records the
 * result, sets the top bit of stateBits and calls checkTimeouts again with itself, passing null
 * for the other two arguments.
 */
package app.core;

import org.json.JSONException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of {@link TeamService#checkTimeouts}. */
public final class StateMachineContinuation5 extends ContinuationImpl {
    public TeamService service;
    public Object savedFirst;
    public Object savedSecond;
    public TimeoutEntry savedEntry;
    public Object result;
    public int stateBits;
    public final TeamService owner;
    
    public StateMachineContinuation5(TeamService service, ContinuationImpl completion) {
        super(completion);
        this.owner = service;
    }

    @Override
    public final Object invokeSuspend(Object result) throws JSONException {
        this.result = result;
        this.stateBits |= 0x80000000;
        return owner.checkTimeouts(null, null, this);
    }

}
