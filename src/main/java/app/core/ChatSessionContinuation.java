/*
 * Holds the suspended state of a ChatViewModel.ensureSessionId call and re-enters that method when
 * resumed.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.priviren.app.data.db.ChatSessionEntity;

public final class ChatSessionContinuation extends ContinuationImpl {
            public int stateBits;
            public ChatSessionEntity session;
            public String instanceId;
    public ChatViewModel cachedRepository;
            public Object result;
   public final ChatViewModel repository;

    public ChatSessionContinuation(ChatViewModel repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // result keeps the resumed value, and the top bit of stateBits is raised before
        // ensureSessionId is re-entered with this same object.
        this.stateBits |= 0x80000000;
        return repository.ensureSessionId(this);
    }
}
