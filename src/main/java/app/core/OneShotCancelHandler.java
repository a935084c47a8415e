/*
 * Passes the first cancellation cause to a wrapped MultiTaskFunction and ignores every later call.
 * A compare-and-set on a volatile int flag ensures that concurrent calls cannot run the handler
 * twice.
 */
package app.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class OneShotCancelHandler extends CancelHandlerBase {
    // Looks up the volatile field below by name; guarantees the handler runs at most once.
    public static final AtomicIntegerFieldUpdater INVOKED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(OneShotCancelHandler.class, "_invoked$volatile");
    public final MultiTaskFunction handler;
    private volatile int _invoked$volatile;

    public OneShotCancelHandler(MultiTaskFunction handler) {
        this.handler = handler;
        this._invoked$volatile = 0;
    }

    @Override
    public final boolean allowsCancel() {
        return true;
    }

    @Override
    public final void handleCancellation(Throwable cause) {
        // Only the caller that moves the flag from 0 to 1 runs the handler, and the flag is never
        // reset.
        if (INVOKED_UPDATER.compareAndSet(this, 0, 1)) {
            this.handler.invoke(cause);
        }
    }
}
