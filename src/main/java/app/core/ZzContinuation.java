/*
 * Holds the suspended state of ChatRepository.loadMessageWindow between resumptions. Its fields
 * keep the function's working values across suspensions: target, name, items, count, index and
 * limit. On resume it stores the incoming result, sets the sign bit of label, and calls
 * loadMessageWindow again with null, 0, 0 and itself as the continuation.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.ArrayList;

public final class ZzContinuation extends ContinuationImpl {
    public ChatRepository target;
    public String name;
    public ArrayList items;
    public int count;
    public int index;
    public int limit;
    public Object result;
    public int label;
    public final ChatRepository repository;

    public ZzContinuation(ChatRepository chatRepository, Continuation continuation) {
        super(continuation);
        this.repository = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadMessageWindow(null, 0, 0, this);
    }
}
