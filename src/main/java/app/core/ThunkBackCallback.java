package app.core;

import android.window.OnBackInvokedCallback;

/**
 * Back callback made by BackCallbacks.createBackCallback: a back gesture invokes onBack.
 */
public final class ThunkBackCallback implements OnBackInvokedCallback {
    public final Thunk onBack;
    public final int variant;

    public ThunkBackCallback(Thunk onBack, int variant) {
        this.onBack = onBack;
        this.variant = variant;
    }

    @Override
    public final void onBackInvoked() {
        this.onBack.invoke();
    }
}
