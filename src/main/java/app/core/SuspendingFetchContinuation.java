/*
 * Suspension frame for ChatViewModel.loadItems: cursor, items, index and value keep that
 * function's locals across suspension points.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class SuspendingFetchContinuation extends ContinuationImpl {
    public Object cursor;
    public List items;
    public int index;
    public Object value;
    public int stateBits;
    public final ChatViewModel owner;

    public SuspendingFetchContinuation(ChatViewModel chatViewModel2, Continuation continuation) {
        super(continuation);
        this.owner = chatViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ChatViewModel chatViewModel2 = this.owner;
        this.value = obj;
        // Flags the sign bit, the Kotlin resumption marker, then re-enters loadItems with this
        // frame so the call picks up its saved locals.
        this.stateBits |= Integer.MIN_VALUE;
        return chatViewModel2.loadItems(null, null, 0, this);
    }
}
