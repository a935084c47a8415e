/*
 * Pairs a BackingStore with its own MutexLock and a mutable reference count that starts at zero.
 */
package app.core;

public final class StoreHolder {
    public static final CredentialFactory DEFAULT = new CredentialFactory(1);
    public final BackingStore store;
    public final MutexLock lock = new MutexLock();
    public int referenceCount = 0;

    public StoreHolder(BackingStore backingStore) {
        this.store = backingStore;
    }
}
