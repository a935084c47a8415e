/*
 * Continuation that, on resume, saves the value in result, sets the top bit of label and calls
 * owner.loadMessages again, passing itself so that call receives the saved result and label.
 */
package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume continuation.
 */
public final class ResumeContinuation extends ContinuationImpl {

   public int label;
   public Object result;
   public final MessageStore owner;

   public ResumeContinuation(final MessageStore owner, final Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public Object invokeSuspend(final Object result) {
      this.result = result;
      this.label |= 0x80000000;
      return this.owner.loadMessages(null, this);
   }
}
