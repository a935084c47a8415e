/*
 * Keeps one navigation back stack entry in a shared snapshot list in step with lifecycle events:
 * ON_START adds it, ON_STOP removes it, and with alwaysRegistered set any event adds it first.
 */
package app.core;

import androidx.lifecycle.Lifecycle;

import androidx.navigation.NavBackStackEntry;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class LifecycleSetObserver implements ChangeListener {
    public final boolean alwaysRegistered;
    public final SnapshotStateList observers;
    public final NavBackStackEntry observer;

    public LifecycleSetObserver(boolean z, SnapshotStateList changeList, NavBackStackEntry navEntry) {
        this.alwaysRegistered = z;
        this.observers = changeList;
        this.observer = navEntry;
    }

    @Override
    public final void onLifecycleEvent(LifecycleSource source, Lifecycle.Event lifecycleEvent) {
        NavBackStackEntry navEntry = this.observer;
        boolean z = this.alwaysRegistered;
        SnapshotStateList changeList = this.observers;
        // The contains checks keep the entry from being added twice.
        if (z && !changeList.contains(navEntry)) {
            changeList.add(navEntry);
        }
        if (lifecycleEvent == Lifecycle.Event.ON_START && !changeList.contains(navEntry)) {
            changeList.add(navEntry);
        }
        // This runs after both adds, so even with alwaysRegistered set an ON_STOP leaves the entry
        // out of the list until the next event arrives.
        if (lifecycleEvent == Lifecycle.Event.ON_STOP) {
            changeList.remove(navEntry);
        }
    }
}
