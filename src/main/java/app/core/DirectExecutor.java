package app.core;

import androidx.arch.core.executor.ArchTaskExecutor;
import java.util.concurrent.Executor;

/**
 * Only nonzero variants run tasks inline; variant 0 hands them to the disk I/O executor.
 */
public final class DirectExecutor implements Executor {
    // 0 hands the task to the shared disk I/O executor, others run it on the calling thread.
    public final int variant;

    public DirectExecutor(int variant) {
        this.variant = variant;
    }

    @Override
    public final void execute(Runnable command) {
        switch (this.variant) {
            case 0:
                ArchTaskExecutor.getInstance().executeOnDiskIO(command);
                break;
            default:
                // Runs synchronously, so any exception thrown by the task reaches the caller of
                // execute.
                command.run();
                break;
        }
    }
}
