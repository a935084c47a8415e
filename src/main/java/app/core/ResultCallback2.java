/*
 * Single-method interface for a suspending handler that receives a ClickHandler and a coroutine
 * Continuation.
 */
package app.core;
import kotlin.coroutines.Continuation;

public interface ResultCallback2 {
   Object handle(ClickHandler handler, Continuation continuation);
}
