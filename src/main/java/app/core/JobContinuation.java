/*
 * Continuation for TeamRepository.listMemberBotIds. It stores the resumed result and calls that
 * method again with itself as the continuation.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class JobContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TeamRepository repository;

    public JobContinuation(TeamRepository teamRepository, Continuation continuationImpl) {
        super(continuationImpl);
        this.repository = teamRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the label's top bit, then re-enters listMemberBotIds with a null first argument.
        this.label |= Integer.MIN_VALUE;
        return this.repository.listMemberBotIds(null, this);
    }
}
