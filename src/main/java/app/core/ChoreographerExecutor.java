/*
 * Executor that runs each submitted Runnable on the next frame by wrapping it in a FrameRunnable
 * and posting that as a Choreographer frame callback.
 */
package app.core;

import android.view.Choreographer;

import java.util.concurrent.Executor;

public final class ChoreographerExecutor implements Executor {
    public final Choreographer choreographer;

    public ChoreographerExecutor(Choreographer choreographer) {
        this.choreographer = choreographer;
    }

    @Override
    public final void execute(Runnable runnable) {
        FrameRunnable frameRunnable = new FrameRunnable(runnable);
        this.choreographer.postFrameCallback(frameRunnable);
    }
}
