package app.core;
import kotlinx.coroutines.CoroutineScope;

public final class SuspendStateMachine9 extends ContinuationBase {
    public final ChatService owner;
    public ChatService caller;
    public Object lastValue;
    public CoroutineScope completion;
    public Object result;
    public int labelBits;

    public SuspendStateMachine9(ChatService chatService, ContinuationBase continuationBase) {
        this.owner = chatService;
        super(continuationBase);
    }

    /**
     * Saves the resumed value and sets the sign bit of labelBits to mark a resumption. It then
     * re-enters searchKnowledgeBase with itself as continuation.
     */
    @Override
    public final Object invokeSuspend(Object suspendResult) {
        this.result = suspendResult;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.searchKnowledgeBase(null, this);
    }
}
