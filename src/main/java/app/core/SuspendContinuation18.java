/*
 * Keeps a BotRepository and one other value across suspension in L$0 and L$1, with label tracking
 * the resume point.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of BotRepository.seedDefaultTeam between resumptions.
 */
public final class SuspendContinuation18 extends ContinuationImpl {
    public BotRepository L$0;
    public Object L$1;
    public int label;
    public Object result;
    public final BotRepository this$0;

    public SuspendContinuation18(BotRepository teamBotRepository, Continuation completion) {
        super(completion);
        this.this$0 = teamBotRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resumes by calling seedDefaultTeam on the owning repository with a null first argument
        // and this continuation.
        return this.this$0.seedDefaultTeam(null, this);
    }
}
