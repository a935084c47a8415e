/*
 * Disposing cancels a Runnable posted to the handler of a HandlerHolder, by calling
 * removeCallbacks with that same Runnable.
 */
package app.core;
import kotlinx.coroutines.DisposableHandle;

public final class RemoveCallbackDisposable implements DisposableHandle {
    public final Runnable action;
    public final HandlerHolder holder;

    public RemoveCallbackDisposable(HandlerHolder handlerHolder, Runnable runnable) {
        this.holder = handlerHolder;
        this.action = runnable;
    }

    @Override // app.core.DisposableHandle
    public final void dispose() {
        this.holder.handler.removeCallbacks(this.action);
    }
}
