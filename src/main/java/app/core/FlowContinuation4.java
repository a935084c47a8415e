/*
 * Suspension state for TeamRepository.touchRoom, holding the owner, a saved repository, the resume
 * result and a label. On resume it stores the result, sets the label's high bit to mark the call
 * as a resumption, and re-enters touchRoom with itself.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FlowContinuation4 extends ContinuationImpl {
    public TeamRepository previous;
    public Object result;
    public int label;
    public final TeamRepository owner;

    public FlowContinuation4(TeamRepository teamRepository, Continuation continuation2) {
        super(continuation2);
        this.owner = teamRepository;
    }

    @Override // kotlin.coroutines.Continuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.touchRoom(null, this);
    }
}
