/*
 * Counts resumes for a process-wide singleton and feeds lifecycle events into a
 * LifecycleDispatcher, which getState exposes as this owner's LifecycleSource.
 */
package app.core;

import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleDispatcher;

import android.os.Handler;

public final class AppLifecycleOwner implements DataSource3 {
    public Handler handler;
    public static final AppLifecycleOwner instance = new AppLifecycleOwner();
    public int resumedCount;
    public boolean isFirstResume = true;
    public int startedCount;
    public boolean isFirstStart = true;
    public final LifecycleDispatcher registry = new LifecycleDispatcher(this, true);
    public final DispatchRunnable delayedPauseRunnable = new DispatchRunnable(16, this);
    public final TeamRepository2 activityObserver = new TeamRepository2(this);

    /**
     * Acts only when the count moves from 0 to 1. If isFirstResume is still set, it sends
     * ON_RESUME and clears the flag. Otherwise it cancels any pending delayedPauseRunnable, which
     * requires handler to be non-null.
     */
    public final void dispatchResume() {
        int i = this.resumedCount + 1;
        this.resumedCount = i;
        if (i == 1) {
            if (this.isFirstResume) {
                this.registry.handleEvent(Lifecycle.Event.ON_RESUME);
                this.isFirstResume = false;
                return;
            }
            Handler handler = this.handler;
            AppUtilsKt2.checkNotNullValue(handler);
            handler.removeCallbacks(this.delayedPauseRunnable);
        }
    }

    @Override
    public final LifecycleSource getState() {
        return this.registry;
    }
}
