package app.core;

public final class ScopeController implements TaskListener {
    public Handle current;
    public final UnaryFunction factory;

    public ScopeController(UnaryFunction unaryFunction) {
        this.factory = unaryFunction;
    }

    @Override
    public final void onError() {
        // Disposes any handle and clears it, so a second onError does nothing.
        Handle handle = this.current;
        if (handle != null) {
            handle.dispose();
        }
        this.current = null;
    }

    @Override
    public final void onStart() {
        // Replaces current without disposing an earlier handle.
        this.current = (Handle) this.factory.invoke(Coroutines.defaultContext);
    }

    @Override
    public final void onStop() {
    }
}
