/*
 * Coroutine context element that receives a context and a throwable through onError.
 */
package app.core;
import kotlin.coroutines.CoroutineContext;

public interface ErrorHandler extends CoroutineContext.Element {
  void onError(CoroutineContext ctx, Throwable ex);
}
