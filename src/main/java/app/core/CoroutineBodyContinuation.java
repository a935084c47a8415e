package app.core;

public final class CoroutineBodyContinuation extends ContinuationBase {
   public CoroutineBodyContinuation(Continuation2 completion, ContextElement element) {
      super(completion, element);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed result is rethrown; otherwise the result is returned unchanged.
      ComposeSupport.throwIfFailure(result);
      return result;
   }
}
