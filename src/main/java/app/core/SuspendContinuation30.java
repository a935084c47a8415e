/*
 * Continuation for SessionRunner.run: each resumption stores the result, marks label as resumed
 * and re-enters run with this object.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspension state of SessionRunner.run: the resumed result and the label.
public final class SuspendContinuation30 extends ContinuationImpl {
   public Object result;
   public int label;
   public final SessionRunner owner;

   public SuspendContinuation30(SessionRunner owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit distinguishes a resumption from a first call with a fresh continuation.
      this.label |= Integer.MIN_VALUE;
      return SessionRunner.run(this.owner, this);
   }
}
