// Kept out of the build: kind 0 of LifecycleHook, moved here unchanged. It is androidx.activity's own code (ComponentActivity's
// ON_CREATE observer that gives the activity's OnBackInvokedDispatcher to its OnBackPressedDispatcher), built only by
// ActivityInitializer2 (a ComponentActivity copy); it reads OnBackPressedDispatcher's private backDispatcher and
// callbackState and waits for ChangeListener/DataSource3 (LifecycleEventObserver/LifecycleOwner) and HostActivity.
package app.core;

import androidx.lifecycle.Lifecycle;

import androidx.activity.OnBackPressedDispatcher;

import android.window.OnBackInvokedDispatcher;

public final class LifecycleHookOther implements ChangeListener {
    public final int mode;
    public final Object target;
    public final Object argument;

    public LifecycleHookOther(Object obj, int i, Object obj2) {
        this.mode = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onStateChanged(DataSource3 dataSource3, Lifecycle.Event lifecycleEvent) {
        switch (this.mode) {
            case 0:
                // The back dispatcher is fetched once the activity is created. The current
                // callback state is then reapplied so it takes effect on that dispatcher.
                if (lifecycleEvent == Lifecycle.Event.ON_CREATE) {
                    OnBackInvokedDispatcher dispatcher = BackDispatchHelper.getBackDispatcher((HostActivity) this.argument);
                    OnBackPressedDispatcher host = (OnBackPressedDispatcher) this.target;
                    host.backDispatcher = dispatcher;
                    host.updateCallback(host.callbackState);
                    return;
                }
                return;
            default:
                throw new IllegalStateException();
        }
    }
}
