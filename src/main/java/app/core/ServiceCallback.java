/*
 * Task listener that clears the target's pending composers when a task stops or fails; starting a
 * task changes nothing.
 */
package app.core;

public final class ServiceCallback implements TaskListener {
    public final ComposerContext target;

    public ServiceCallback(ComposerContext composerContext) {
        this.target = composerContext;
    }

    @Override // app.core.TaskListener
    public final void onStart() {
    }

    @Override // app.core.TaskListener
    public final void onStop() {
        this.target.clearPendingComposers();
    }

    @Override // app.core.TaskListener
    public final void onError() {
        this.target.clearPendingComposers();
    }
}
