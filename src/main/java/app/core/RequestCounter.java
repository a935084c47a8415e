/*
 * Coroutine context element that carries a parent CoroutineMarker and an AtomicInteger starting at
 * 0, so any code that can reach the context can find it through KEY and share the counter. Lookup,
 * removal and combination are delegated to Alignment helpers, while fold applies the given
 * function to the accumulator and this element.
 */
package app.core;

import androidx.compose.ui.Alignment;

import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;

public final class RequestCounter implements CoroutineContext.Element {
    /**
     * Created once in the static initializer; every instance reports this same key from getKey.
     */
    public static final AppHelpers5 KEY;
    public final CoroutineMarker parent;
    public final AtomicInteger counter;

    static {
        KEY = new AppHelpers5(13);
    }

    public RequestCounter(CoroutineMarker coroutineMarker) {
        this.parent = coroutineMarker;
        this.counter = new AtomicInteger(0);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key closeable2) { return Alignment.minusKeyOf(this, closeable2); }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key closeable2) { return Alignment.getElement(this, closeable2); }

    @Override
    public final CoroutineContext.Key getKey() { return KEY; }

    @Override
    public final Object fold(Object object, Function2 function2) { return function2.invoke(object, this); }

    @Override
    public final CoroutineContext plus(CoroutineContext contextElement) { return Alignment.plusContext(this, contextElement); }
}
