/*
 * Lifecycle observer in which pausing or stopping the host sets a volatile flag. A later start
 * with that flag set launches an OAuthDismissWatcher coroutine in the auth manager's scope.
 */
package app.core;

public final class DeferredLaunchObserver implements LifecycleCallbacks {
    public final XaiAuthManager state;
    public volatile boolean launchPending;

    public DeferredLaunchObserver(XaiAuthManager state) {
        super();
        this.state = state;
    }

    @Override
    public final void onStop(LifecycleHost owner) {
        this.launchPending = true;
    }

    @Override
    public final void onPause(LifecycleHost owner) {
        this.launchPending = true;
    }

    @Override
    public final void onStart(LifecycleHost owner) {
        AppUtilsKt2.checkParameterNotNull(owner, "owner");
        // Nothing in this class clears the flag, so each later start launches again.
        if (!this.launchPending) {
            return;
        }
        XaiAuthManager state = this.state;
        CoroutineLauncher.launch(state.scope, null, null, new OAuthDismissWatcher(state, null), 3);
    }
}
