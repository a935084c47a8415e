/*
 * Hooks a saved-state component into its owner's lifecycle, exactly once. attach requires the
 * owner's lifecycle to still be INITIALIZED and the instance not yet attached. It then runs
 * onRestore, adds a lifecycle observer and marks itself attached. The remaining fields start empty
 * or false, except enabled, which starts true.
 */
package app.core;

import android.os.Bundle;

import java.util.LinkedHashMap;

public final class SavedStateRestarter {
    public final RegistryOwner owner;
    public final DispatchTask onRestore;
    public final AppHelpers5 pendingComponents;
    public final LinkedHashMap providers;
    public boolean attached;
    public Bundle restoredState;
    public boolean restoredFlag;
    public boolean enabled;

    public SavedStateRestarter(RegistryOwner owner, DispatchTask onRestore) {
        this.owner = owner;
        this.onRestore = onRestore;
        this.pendingComponents = new AppHelpers5(5);
        this.providers = new LinkedHashMap();
        this.enabled = true;
    }

    public final void attach() {
        DataSource3 lifecycle = this.owner;
        if (lifecycle.getState().getCurrentState() != LifecycleState.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        // A second call throws before onRestore runs, so the callback and observer are registered
        // at most once. attached is set only after both steps succeed, so if onRestore throws, a
        // later call can retry.
        if (this.attached) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        }
        this.onRestore.invoke();
        lifecycle.getState().addObserver(new LifecycleEventAdapter(3, this));
        this.attached = true;
    }
}
