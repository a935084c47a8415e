/*
 * Continuation state for FrameAwaiter.awaitFrame: on resume it stores the result in PARAMETERS,
 * sets the sign bit of label, and re-enters awaitFrame with itself.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ProcessingContinuation extends ContinuationImpl {
   public UnaryFunction INSTANCE;
   public Object PARAMETERS;
   public int label;
   public final FrameAwaiter owner;

   public ProcessingContinuation(FrameAwaiter owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.PARAMETERS = value;
      this.label |= Integer.MIN_VALUE;
      return this.owner.awaitFrame(null, this);
   }
}
