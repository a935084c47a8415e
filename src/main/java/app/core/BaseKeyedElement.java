package app.core;

public abstract class BaseKeyedElement implements Keyed {
    public final Closeable2 key;

    public BaseKeyedElement(Closeable2 closeable2) {
        this.key = closeable2;
    }

    @Override
    public final Closeable2 getKey() {
        return this.key;
    }

    /**
     * Key lookup is delegated to ElementDefaults.
     */
    @Override
    public Keyed get(Closeable2 closeable2) {
        return ElementDefaults.get(this, closeable2);
    }

    @Override
    public ContextElement plus(Closeable2 closeable2) {
        return ElementDefaults.minusKey(this, closeable2);
    }

    /**
     * A single element folds by invoking the function once, with the initial value first and
     * itself second.
     */
    @Override
    public final Object fold(Function2 function2, Object obj) {
        return function2.invoke(obj, this);
    }

    @Override
    public final ContextElement minusKey(ContextElement contextElement) {
        return ElementDefaults.plus(this, contextElement);
    }
}
