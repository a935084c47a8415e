/*
 * Gives a back-stack entry a stable UUID kept in its saved state store. When cleared, it disposes
 * that key's saved UI state in a weakly held holder.
 */
package app.core;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.UUID;

public final class SaveableStateViewModel extends CloseableHolder {
    public WeakReference saveableStateHolderRef;
    public final UUID backStackKey;

    public SaveableStateViewModel(SavedStateStore savedStateStore) {
        // Reusing the stored UUID keeps the same key after recreation. A new one is made and
        // stored only the first time.
        UUID uuid = (UUID) savedStateStore.get("SaveableStateHolder_BackStackEntryKey");
        if (uuid == null) {
            uuid = UUID.randomUUID();
            savedStateStore.set(uuid, "SaveableStateHolder_BackStackEntryKey");
        }
        this.backStackKey = uuid;
    }

    @Override
    public final void onCleared() {
        Reference reference = this.saveableStateHolderRef;
        if (reference == null) {
            // saveableStateHolderRef must be set before the model is cleared, or this throws.
            AppUtilsKt2.throwUninitialized("saveableStateHolderRef");
            throw null;
        }
        ComposableRenderer3 saveableStateHolder = (ComposableRenderer3) reference.get();
        // The holder may already have been collected, in which case nothing is disposed.
        if (saveableStateHolder != null) {
            saveableStateHolder.dispose(this.backStackKey);
        }
        Reference reference2 = this.saveableStateHolderRef;
        if (reference2 == null) {
            AppUtilsKt2.throwUninitialized("saveableStateHolderRef");
            throw null;
        }
        reference2.clear();
    }
}
