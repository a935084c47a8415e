/*
 * Continuation state for SessionPolicy.showRationale: on resume it stores the result, sets the
 * sign bit of label, and re-enters showRationale with null arguments and itself.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {
   public Thunk pending;
   public Object result;
   public int label;
   public final SessionPolicy owner;

   public SuspendingContinuation(SessionPolicy owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.showRationale(null, null, this);
   }
}
