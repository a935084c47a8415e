/*
 * Holds the state that `ModelRepository.load` needs to resume after a suspension. On resume, it
 * stores the result, marks `labelBits`, and re-enters `load` with null arguments and itself.
 */
package app.chat;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RepositoryContinuation extends ContinuationImpl {
      public ModelRepository fallbackRepository;
      public Object result;
      public int labelBits;
      public final ModelRepository this$1;

   public RepositoryContinuation(ModelRepository provider, Continuation $completion) {
      super($completion);
      this.this$1 = provider;
   }

   @Override
   public final Object invokeSuspend( Object $result) {
      this.result = $result;
      // Setting the sign bit tells `load` that this call is a resumption, not a fresh start.
      this.labelBits |= Integer.MIN_VALUE;
      return this.this$1.load( null, null, null, this);
   }
}
