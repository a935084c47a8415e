/*
 * Continuation whose resumed body passes the result through ComposeSupport.throwIfFailure and then
 * returns it unchanged to its completion.
 */
package app.core;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class CoroutineBodyContinuation extends ContinuationImpl {
   public CoroutineBodyContinuation(Continuation completion, CoroutineContext element) {
      super(completion, element);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ComposeSupport.throwIfFailure(result);
      return result;
   }
}
