/*
 * Keeps the suspended state of TeamService.findTask. On resumption it stores the result in state,
 * sets the top bit of stateBits, and re-enters findTask with two null arguments and itself as the
 * continuation.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation22
extends ContinuationImpl {
    public Object result;
    public int stateBits;
    public String tag;
    public final TeamService host;
    public String name;
    public Object state;

    public SuspendContinuation22(TeamService teamService, Continuation continuationBase) {
        super(continuationBase);
        this.host = teamService;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.state = object;
        stateBits |= 0x80000000;
        return this.host.findTask(null, null, this);
    }
}
