package app.core;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class CoroutineBodyContinuation extends ContinuationBase {
   public CoroutineBodyContinuation(Continuation completion, CoroutineContext element) {
      super(completion, element);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed result is rethrown; otherwise the result is returned unchanged.
      ComposeSupport.throwIfFailure(result);
      return result;
   }
}
