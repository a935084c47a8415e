/*
 * Suspension state for BotRepository.updateBot, keeping six generic slots, a label and the resume
 * result across suspension points.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateBotContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public Object stateA;

    public Object stateB;

    public Object stateC;

    public Object stateD;

    public Object stateE;

    public Object stateF;

    public final BotRepository repository;

    public UpdateBotContinuation(BotRepository teamBotRepository, Continuation continuationBase) {
        super(continuationBase);
        this.repository = teamBotRepository;
    }

    /**
     * Records the resume value and ORs the sign bit into label while keeping its lower bits, then
     * re-enters updateBot with four null arguments and this continuation.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.updateBot(null, null, null, null, this);
    }
}
