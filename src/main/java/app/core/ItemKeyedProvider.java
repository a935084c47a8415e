/*
 * Coroutine context element, keyed by the shared KEY, that exposes a Composer's collected items
 * through the ApplyObserver items call. minusKey, get and plus go to ContextElements, while fold
 * applies the operation once with this element, as a single-element context does.
 */
package app.core;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import java.util.List;
import kotlin.coroutines.CoroutineContext;

public final class ItemKeyedProvider implements ApplyObserver, CoroutineContext.Element {
    public static final AppServices3 KEY = new AppServices3(2);
    public final Composer source;

    public ItemKeyedProvider(Composer composer) {
        this.source = composer;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key closeable2) {
        return ContextElements.without(this, closeable2);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key closeable2) {
        return ContextElements.lookup(this, closeable2);
    }

    @Override
    public final List items(Integer num) {
        return this.source.collectItems();
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return KEY;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext contextElement) {
        return ContextElements.merge(this, contextElement);
    }
}
