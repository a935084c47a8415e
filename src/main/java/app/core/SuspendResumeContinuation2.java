/*
 * Continuation object for ChatViewModel.fetchTeamBotSession. On resumption it records the result,
 * sets the sign bit of state and calls fetchTeamBotSession again with itself.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResumeContinuation2 extends ContinuationImpl {
    public ChatViewModel owner;
    public ChiefTaskHandler pending;
    public Object result;
    public int state;
    public final ChatViewModel repository;

    public SuspendResumeContinuation2(ChatViewModel repository, Continuation continuationBase) {
        super(continuationBase);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR leaves the lower bits of state intact; only the top bit changes.
        this.state |= Integer.MIN_VALUE;
        return repository.fetchTeamBotSession(this);
    }
}
