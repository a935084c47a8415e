/*
 * Saved coroutine state for ChatRepository.createSessionInRoom; it keeps a session entity and the
 * resume result, and each resumption re-enters that method with itself so it continues at the
 * stored label.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.priviren.app.data.db.ChatSessionEntity;

public final class ChatSessionContinuation2 extends ContinuationImpl {
    public ChatSessionEntity L$0;
    public Object result;
    public int label;
    public final ChatRepository this$0;

    public ChatSessionContinuation2(ChatRepository owner, Continuation completion) {
      super(completion);
      this.this$0 = owner;
   }

    @Override
    public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.createSessionInRoom(this, null, null, false);
   }
}
