package app.core;

/**
 * Reads and writes go straight to the delegate; the coroutine context is the element given at
 * construction.
 */
public final class DelegatingMutableState implements MutableState2, CoroutineScope {
    public final MutableState2 delegate;
    public final ContextElement scopeOwner;

    public DelegatingMutableState(MutableState2 mutableState2, ContextElement contextElement) {
        this.delegate = mutableState2;
        this.scopeOwner = contextElement;
    }

    @Override
    public final Object getValue() {
        return this.delegate.getValue();
    }

    @Override
    public final ContextElement getCoroutineContext() {
        return this.scopeOwner;
    }

    @Override
    public final void setValue(Object obj) {
        this.delegate.setValue(obj);
    }
}
