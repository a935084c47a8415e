/*
 * When resumed, it records the value, sets the top bit of label and calls the static
 * fetchTeamChanges again with null arguments and this continuation.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

// Continuation for TeamService.fetchTeamChanges.
public final class SuspendContinuation14 extends ContinuationImpl {
    public Object result;
    public int label;

    public SuspendContinuation14(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return TeamService.fetchTeamChanges(null, null, null, this);
    }
}
