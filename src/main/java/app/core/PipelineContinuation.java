/*
 * Holds the locals of a suspended ChatRepository.process between resumptions: stage, items and
 * count keep its working data, result gets the resumed value, and label records the resume point.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class PipelineContinuation extends ContinuationImpl {
    public ChatRepository stage;
    public List items;
    public int count;
    public Object result;
    public int label;
    public final ChatRepository owner;

    public PipelineContinuation(ChatRepository chatRepository, Continuation u) {
        super(u);
        this.owner = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit marks this call as a resumption, so process continues from the state saved
        // here.
        this.label |= 0x80000000;
        return this.owner.process(null, null, 0, null, null, this);
    }
}
