/*
 * Holds the suspended state of TeamRepository.getBotName between resumptions. On resume it stores
 * the incoming result, sets the sign bit of label, and calls getBotName again with a null first
 * argument and itself as the continuation.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LuContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TeamRepository repository;

    public LuContinuation(TeamRepository teamRepository, Continuation continuation) {
        super(continuation);
        this.repository = teamRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getBotName(null, this);
    }
}
