/*
 * Ties a coroutine context to a lifecycle: the job is cancelled at construction if the lifecycle
 * is already DESTROYED, or on a later state change that reaches DESTROYED, when the observer also
 * unregisters itself.
 */
package app.core;

import androidx.lifecycle.Lifecycle;
import kotlin.coroutines.CoroutineContext;

public final class JobCancellingObserver implements ChangeListener, CoroutineScopeOwner {
    public final CoroutineContext coroutineContext;
    public final LifecycleHolder lifecycle;

    public JobCancellingObserver(LifecycleHolder lifecycle, CoroutineContext coroutineContext) {
        AppUtilsKt2.checkParameterNotNull(coroutineContext, "coroutineContext");
        this.lifecycle = lifecycle;
        this.coroutineContext = coroutineContext;
        if (lifecycle.getCurrentState() == LifecycleState.DESTROYED) {
            AppHelpers.cancelJob(coroutineContext, null);
        }
    }

    @Override
    public final void onStateChanged(DataSource3 source, Lifecycle.Event event) {
        LifecycleHolder lifecycle = this.lifecycle;
        // Matches DESTROYED and any state ordered before it in LifecycleState; the observer is
        // removed before the job is cancelled.
        if (lifecycle.getCurrentState().compareTo(LifecycleState.DESTROYED) <= 0) {
            lifecycle.removeObserver(this);
            AppHelpers.cancelJob(this.coroutineContext, null);
        }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }
}
