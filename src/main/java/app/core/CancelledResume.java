/*
 * Records that a cancellable continuation was cancelled. When no cause is given it supplies a
 * default CancellationException naming the continuation, and it carries an atomic int flag that
 * starts at 0.
 */
package app.core;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlinx.coroutines.CancellableContinuation;

public final class CancelledResume extends CancellableResult {
    public static final AtomicIntegerFieldUpdater _resumed$volatile$FU;
    private volatile int _resumed$volatile;

    static {
        // The updater gives compare-and-set access to the volatile int without an AtomicInteger
        // object per instance.
        AtomicIntegerFieldUpdater updater = AtomicIntegerFieldUpdater.newUpdater(CancelledResume.class, "_resumed$volatile");
        _resumed$volatile$FU = updater;
    }

    public CancelledResume(CancellableContinuation continuation, Throwable th, boolean handled) {
        super(th == null ? new CancellationException("Continuation " + ((Object) continuation) + " was cancelled normally") : th, handled);
        this._resumed$volatile = 0;
    }
}
