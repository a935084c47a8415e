/*
 * A context element that also reports a coroutine context key.
 */
package app.core;
import kotlin.coroutines.CoroutineContext;

public interface Keyed extends ContextElement {
    CoroutineContext.Key getKey();
}
