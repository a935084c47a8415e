package app.core;

import android.view.Choreographer;

/**
 * Frame callback that runs the task ChoreographerExecutor deferred to the next frame.
 */
public final class FrameRunnable implements Choreographer.FrameCallback {
    public final Runnable runnable;

    public FrameRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        this.runnable.run();
    }
}
