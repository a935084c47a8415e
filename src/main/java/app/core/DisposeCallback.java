/*
 * Disposal listener that cancels the held Job when dispose is called. The stored state reference
 * and the dispose argument are not read here.
 */
package app.core;
import kotlinx.coroutines.Job;

public final class DisposeCallback implements DisposeListener {
    public final DisposeState $state;
    public final Job $listener;

    public DisposeCallback(DisposeState disposeState, Job activeJob) {
        this.$state = disposeState;
        this.$listener = activeJob;
    }

    @Override
    public final void dispose(DataSource3 cancellable) {
        this.$listener.cancel(null);
    }
}
