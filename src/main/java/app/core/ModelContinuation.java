/*
 * Keeps the suspended state of BotRepository.setCapabilityOrigins. this$0 is the repository to
 * call back into, and the L$ fields hold its locals. invokeSuspend marks label as resuming before
 * it re-enters that method.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ModelContinuation extends ContinuationImpl {
    public BotRepository L$0;
    public String L$1;
    public Object result;
    public int label;
    public final BotRepository this$0;

    public ModelContinuation(BotRepository teamBotRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = teamBotRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.setCapabilityOrigins(null, null, this);
    }
}
