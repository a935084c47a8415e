package app.core;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Coroutine context element carrying an atomic counter, looked up by the shared static KEY. The
 * counter starts at 0, and an AtomicInteger keeps increments from concurrent coroutines from being
 * lost.
 */
public final class RequestCounter implements Keyed {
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
    public final ContextElement minusKey(Closeable2 closeable2) { return Alignment.minusKeyOf(this, closeable2); }

    @Override
    public final Keyed get(Closeable2 closeable2) { return Alignment.getElement(this, closeable2); }

    @Override
    public final Closeable2 getKey() { return KEY; }

    /**
     * As a single element, fold applies the function once with this element.
     */
    @Override
    public final Object fold(Function2 function2, Object object) { return function2.invoke(object, this); }

    @Override
    public final ContextElement plus(ContextElement contextElement) { return Alignment.plusContext(this, contextElement); }
}
