/*
 * Wakes a parked waiting thread when the inherited u callback fires.
 */
package app.core;

import java.util.concurrent.locks.LockSupport;

import app.core.H;
import app.core.j60;
import kotlin.coroutines.CoroutineContext;

public final class ResumeNotifier extends H {
    public final Thread waitingThread;
    public final j60 handler;

    public ResumeNotifier(CoroutineContext context, Thread thread, j60 handler) {
        super(context, true);
        this.waitingThread = thread;
        this.handler = handler;
    }

    @Override
    public final void u(Object obj) {
        Thread currentThread = Thread.currentThread();
        Thread thread = this.waitingThread;
        if (!AppUtilsKt2.objectsEqual(currentThread, thread)) {
            LockSupport.unpark(thread);
        }
    }
}
