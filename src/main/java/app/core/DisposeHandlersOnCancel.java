/*
 * When fired with a Throwable, this callback disposes the handle of each AwaitAllHandler in the
 * array, in index order. The Throwable is not used.
 */
package app.core;

import app.core.i20;

public final class DisposeHandlersOnCancel implements ThrowableCallback {
    public final AwaitAllHandler[] handles;

    public DisposeHandlersOnCancel(AwaitAllHandler[] handles) {
        this.handles = handles;
    }

    @Override
    public final void b(Throwable th) {
        disposeAll();
    }

    public final void disposeAll() {
        AwaitAllHandler[] awaitAllHandlerArr = handles;
        AwaitAllHandler[] awaitAllHandlerArr2 = awaitAllHandlerArr;
        int length = awaitAllHandlerArr2.length;
        int i = 0;
        while (i < length) {
            // A null handle stops the loop with an exception. Handles earlier in the array have
            // then been disposed, and the later ones have not.
            i20 disposableHandle = awaitAllHandlerArr2[i].handle;
            if (disposableHandle == null) {
                AppUtilsKt2.throwUninitialized("handle");
                throw null;
            }
            disposableHandle.a();
            i = i + 1;
        }
    }

    @Override
    public final String toString() {
        // Concatenating the array gives its identity string, not the handlers it holds.
        return "DisposeHandlersOnCancel[" + this.handles + "]";
    }
}
