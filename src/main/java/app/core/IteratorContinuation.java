/*
 * Saves the iterator, holder, key and resume label of a suspended releaseWaiters call, and
 * re-enters that method when the coroutine resumes.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

// Suspension state for TeamWriteGate.releaseWaiters.
public final class IteratorContinuation extends ContinuationImpl  {
  public Iterator iterator;

  public ArtifactStore holder;

  public String key;

  public Object result;

  public int label;
  public final TeamWriteGate this$0;

  public IteratorContinuation(final TeamWriteGate outer_this, final ContinuationImpl $completion) {
    super($completion);
    this.this$0 = outer_this;
  }

  @Override
  public final Object invokeSuspend(final Object $result) {
    this.result = $result;
    // ORing with Integer.MIN_VALUE sets only the sign bit and keeps the low label bits, so 2
    // becomes 0x80000002.
    this.label |= Integer.MIN_VALUE;
    return this$0.releaseWaiters(null, this);
  }
}
