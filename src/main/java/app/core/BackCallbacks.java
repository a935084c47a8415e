/*
 * Static helpers that wrap a Thunk in an OnBackInvokedCallback, and that attach such a callback
 * to, or detach it from, the dispatcher found from a View.
 */
package app.core;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class BackCallbacks {

    public static final OnBackInvokedCallback createBackCallback(Thunk onBack) {
        return new ThunkBackCallback(onBack, 1);
    }

    public static final void registerBackCallback(View view, Object callback) {
        // Any object that is not an OnBackInvokedCallback is ignored, as is a view without a
        // dispatcher. Priority 0 is the platform's default priority.
        if (callback instanceof OnBackInvokedCallback) {
            OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
            if (dispatcher != null) {
                dispatcher.registerOnBackInvokedCallback(0, (OnBackInvokedCallback) callback);
            }
        }
    }

    /**
     * Pass the same callback instance that was registered, or nothing is removed.
     */
    public static final void unregisterBackCallback(View view, Object callback) {
        if (callback instanceof OnBackInvokedCallback) {
            OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
            if (dispatcher != null) {
                dispatcher.unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
            }
        }
    }
}
