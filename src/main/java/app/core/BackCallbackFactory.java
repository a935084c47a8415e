package app.core;

import android.window.OnBackAnimationCallback;

import app.core.iV;

public abstract class BackCallbackFactory {
    public static final OnBackAnimationCallback createBackCallback(Thunk isDrawerOpen, MutableValueFlow drawerState, iV scope) {
        // Builds the back callback from the drawer-open check, drawer state and scope.
        return new BackAnimationCallbackImpl(isDrawerOpen, drawerState, scope);
    }
}
