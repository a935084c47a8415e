/*
 * Mirrors CoroutineContext's operations: add by key, look up a Keyed element, fold over elements,
 * and remove one key.
 */
package app.core;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;

/** 协程上下文接口。 */
public interface ContextElement {
    ContextElement plus(CoroutineContext.Key closeable);

    Keyed get(CoroutineContext.Key closeable);

    Object fold(Function2 function2, Object obj);

    ContextElement minusKey(ContextElement key);
}
