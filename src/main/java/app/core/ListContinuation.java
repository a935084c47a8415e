/*
 * Saves the key, items, value and resume label of a suspended sendMessage call, and re-enters
 * sendMessage when the coroutine resumes.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

// Suspension state for ChatRepository.sendMessage.
public final class ListContinuation extends ContinuationImpl  {
  public String key;

  public List items;

  public Object value;

  public Object result;

  public int label;
  public final ChatRepository this$0;

  public ListContinuation(final ChatRepository outer_this, final ContinuationImpl $completion) {
    super($completion);
    this.this$0 = outer_this;
  }

  @Override
  public final Object invokeSuspend(final Object $result) {
    this.result = $result;
    // Only the sign bit is added, so the stored label survives: 1 becomes 0x80000001 before
    // sendMessage is re-entered with a null first argument.
    this.label |= Integer.MIN_VALUE;
    return this$0.sendMessage(null, this);
  }
}
