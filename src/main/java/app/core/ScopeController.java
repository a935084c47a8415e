/*
 * Ties a disposable handle to a task's lifecycle. onStart creates the handle from the factory with
 * the default coroutine context, onError disposes it and forgets it, and onStop leaves it
 * untouched.
 */
package app.core;
import kotlinx.coroutines.DisposableHandle;

public final class ScopeController implements TaskListener {
    public DisposableHandle current;
    public final UnaryFunction factory;

    public ScopeController(UnaryFunction unaryFunction) {
        this.factory = unaryFunction;
    }

    @Override
    public final void onError() {
        DisposableHandle handle = this.current;
        if (handle != null) {
            handle.dispose();
        }
        this.current = null;
    }

    @Override
    public final void onStart() {
        this.current = (DisposableHandle) this.factory.invoke(Coroutines.defaultContext);
    }

    @Override
    public final void onStop() {
    }
}
