/*
 * Executor that queues commands and hands them to a delegate one at a time, tracking the task that
 * was handed off in active under a single lock.
 */
package app.core;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    public Runnable active;
    public final nk delegate;
    public final Object lock;
    public final ArrayDeque tasks = new ArrayDeque();

    public SerialExecutor(nk executor) {
        AppUtilsKt2.checkParameterNotNull(executor, "executor");
        this.delegate = executor;
        this.lock = new Object();
    }

    public final void scheduleNext() {
        synchronized (this.lock) {
            // An empty queue leaves active null, so the next execute call starts dispatching
            // again.
            Object poll = this.tasks.poll();
            Runnable runnable = (Runnable) poll;
            this.active = runnable;
            if (poll != null) {
                this.delegate.execute(runnable);
            }
        }
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable command) {
        AppUtilsKt2.checkParameterNotNull(command, "command");
        synchronized (this.lock) {
            // Each command is wrapped together with this executor before it is queued; dispatch
            // starts only when nothing is active, otherwise the task waits for a later
            // scheduleNext call.
            this.tasks.offer(new DispatchRunnable2(command, 14, this));
            if (this.active == null) {
                scheduleNext();
            }
        }
    }
}
