package app.core;

import java.util.List;

/**
 * A context element that is always found under KEY and draws its items from the composer it wraps.
 */
public final class ItemKeyedProvider implements ApplyObserver, Keyed {
    public static final AppServices3 KEY = new AppServices3(2);
    public final UiComposer source;

    public ItemKeyedProvider(UiComposer composer) {
        this.source = composer;
    }

    @Override
    public final ContextElement plus(Closeable2 closeable2) {
        return ContextElements.without(this, closeable2);
    }

    @Override
    public final Keyed get(Closeable2 closeable2) {
        return ContextElements.lookup(this, closeable2);
    }

    /**
     * The argument is ignored. Every call asks the source for a fresh list.
     */
    @Override
    public final List items(Integer num) {
        return this.source.collectItems();
    }

    @Override
    public final Closeable2 getKey() {
        return KEY;
    }

    /**
     * Folding visits only this element, once, with the given initial value.
     */
    @Override
    public final Object fold(PairFunction operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    public final ContextElement minusKey(ContextElement contextElement) {
        return ContextElements.merge(this, contextElement);
    }
}
