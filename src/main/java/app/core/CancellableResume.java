/*
 * Coordinates an interrupt of the thread that built the object with a later resume, using a single
 * state changed by compare-and-set. l moves a running instance to interrupting, interrupts
 * ownerThread, then marks it interrupted. resume moves a running instance to finished and calls
 * a() on handle if one is set. If resume comes after an interrupt, it loops while the interrupt is
 * still in progress and then clears the current thread's interrupt status.
 */
package app.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CancellableResume extends rm0 {
    public static final AtomicIntegerFieldUpdater STATE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(CancellableResume.class, "_state$volatile");
    // 0 = running, 1 = finished, 2 = interrupting, 3 = interrupted
    private volatile int _state$volatile;
    public i20 handle;
    /**
     * Captured when the object is constructed, so the constructing thread is the one that l
     * interrupts.
     */
    public final Thread ownerThread = Thread.currentThread();

    public static void invalidState(int state) {
        throw new IllegalStateException(("Illegal state " + state).toString());
    }

    @Override
    public final boolean k() {
        return true;
    }

    @Override
    public final void l(Throwable cause) {
        AtomicIntegerFieldUpdater updater;
        while (true) {
            updater = STATE_UPDATER;
            int state = updater.get(this);
            // A failed compareAndSet means another thread changed the state, so the loop reads it
            // again; states 1 to 3 need no further action.
            if (state == 0) {
                if (updater.compareAndSet(this, state, 2)) {
                    this.ownerThread.interrupt();
                    updater.set(this, 3);
                    return;
                }
            } else if (state == 1 || state == 2 || state == 3) {
                return;
            } else {
                invalidState(state);
                throw null;
            }
        }
    }

    public final void resume() {
        while (true) {
            AtomicIntegerFieldUpdater updater = STATE_UPDATER;
            int state = updater.get(this);
            if (state == 0) {
                if (updater.compareAndSet(this, state, 1)) {
                    i20 disposableHandle = this.handle;
                    if (disposableHandle != null) {
                        disposableHandle.a();
                    }
                    return;
                }
            } else if (state != 2) {
                if (state == 3) {
                    // Clears the interrupt status that l set, so it does not leak into later work
                    // on this thread.
                    Thread.interrupted();
                    return;
                }
                invalidState(state);
                throw null;
            }
        }
    }
}
