/*
 * Holds the state of ChatService.searchKnowledgeBase across a suspension point. The fields keep
 * that method's locals, and invokeSuspend re-enters the method with this object.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.CoroutineScope;

public final class SuspendStateMachine9 extends ContinuationImpl {
    public final ChatService owner;
    public ChatService caller;
    public Object lastValue;
    public CoroutineScope completion;
    public Object result;
    public int labelBits;

    public SuspendStateMachine9(ChatService chatService, Continuation continuationBase) {
        super(continuationBase);
        this.owner = chatService;
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        this.result = suspendResult;
        // The result is stored before the sign bit of labelBits is set, so the re-entered method
        // can read it as a resume.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.searchKnowledgeBase(null, this);
    }
}
