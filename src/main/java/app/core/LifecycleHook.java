/*
 * Refreshes a storage-permission flag each time an observed lifecycle reaches ON_RESUME: the
 * stored Context is checked with MountUi.hasStoragePermission and the outcome is written into the
 * stored MutableState, so any composable reading that state sees the permission as it stood at the
 * latest resume.
 */
package app.core;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.window.OnBackInvokedDispatcher;

// Kind 0 (androidx.activity's ComponentActivity observer that hands the activity's OnBackInvokedDispatcher to its
// OnBackPressedDispatcher, library code) is in LifecycleHookOther.java.
public final class LifecycleHook implements LifecycleEventObserver {
    public final int mode;
    public final Object target;
    public final Object argument;

    public LifecycleHook(Object obj, int i, Object obj2) {
        this.mode = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onStateChanged(LifecycleOwner dataSource3, Lifecycle.Event lifecycleEvent) {
        // The switch has only a default branch, so every mode value runs the resume check; every
        // other event is ignored.
        switch (this.mode) {
            default:
                if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
                    Context context = (Context) this.target;
                    ((MutableState) this.argument).setValue(MountUi.hasStoragePermission(context));
                    return;
                }
                return;
        }
    }
}
