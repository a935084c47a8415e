package app.core;

import androidx.lifecycle.Lifecycle;

import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.window.OnBackInvokedDispatcher;

/**
 * The meaning of target and argument depends on mode. A cast fails if the constructor was given
 * the wrong kinds.
 */
public final class LifecycleHook implements ChangeListener {
    public final int mode;
    public final Object target;
    public final Object argument;

    public LifecycleHook(Object obj, int i, Object obj2) {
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
                // Rechecked on every resume, so a permission change made while the screen was
                // paused is picked up.
                if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
                    Context context = (Context) this.target;
                    ((MutableState) this.argument).setValue(ComposableSpacer.hasStoragePermission(context));
                    return;
                }
                return;
        }
    }
}
