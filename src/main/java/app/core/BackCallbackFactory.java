/*
 * Builds the platform back-animation callback by handing the drawer-open check, the drawer state
 * flow and a coroutine scope to BackAnimationCallbackImpl.
 */
package app.core;

import android.window.OnBackAnimationCallback;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public abstract class BackCallbackFactory {
    public static final OnBackAnimationCallback createBackCallback(Thunk isDrawerOpen, MutableStateFlow drawerState, CoroutineScope scope) {
        return new BackAnimationCallbackImpl(isDrawerOpen, drawerState, scope);
    }
}
