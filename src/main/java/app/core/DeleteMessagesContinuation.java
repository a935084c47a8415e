/*
 * Holds the suspended state of ChatRepository.deleteMessagesByIds between resumptions. On resume,
 * invokeSuspend stores the result, sets the sign bit of label and calls deleteMessagesByIds again
 * with this object.
 */
package app.core;

import java.util.Iterator;

public final class DeleteMessagesContinuation extends BaseContinuation {
    public ChatRepository repository;
    public String originalMessageId;
    public Iterator iterator;
    public Object result;
    public int label;
    public final ChatRepository this$0;

    public DeleteMessagesContinuation(ChatRepository chatRepository, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.deleteMessagesByIds(this, null, null);
    }
}
