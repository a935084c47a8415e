/*
 * Undoes the registration of one back-press callback with an OnBackPressedDispatcher.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import androidx.activity.OnBackPressedDispatcher;

import app.core.Ll0;
import app.core.Lw;
import app.core.hL0;

public final class OnBackPressedCancellable implements Lw {
    public final OnBackPressedDispatcher owner;
    public final hL0 callback;

    public OnBackPressedCancellable(OnBackPressedDispatcher owner, hL0 callback) {
        Ll0.x(callback, "onBackPressedCallback");
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void cancel() {
        OnBackPressedDispatcher dispatcher = this.owner;
        hL0 callback = this.callback;
        // The callback is removed from the dispatcher's list first. If it was the current
        // callback, its a() runs and current is cleared.
        dispatcher.callbacks.remove(callback);
        if (Intrinsics.areEqual(dispatcher.current, callback)) {
            callback.a();
            dispatcher.current = null;
        }
        callback.b.remove(this);
        // A non-null c is invoked and then set to null, so a second cancel does not invoke it
        // again.
        Thunk thunk = (Thunk) callback.c;
        if (thunk != null) {
            thunk.invoke();
        }
        callback.c = null;
    }
}
