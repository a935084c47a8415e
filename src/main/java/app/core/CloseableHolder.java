/*
 * Keeps AutoCloseables in a keyed map inside one CloseableStore, and guards map access with the
 * store's lock. setCloseable and getCloseable work on the map until clearCloseables marks the
 * store closed. After that, anything passed to setCloseable is closed at once and not stored.
 */
package app.core;

import java.util.Iterator;

// Holds closeables by key and closes them all once when cleared.
public abstract class CloseableHolder {
    public final CloseableStore closeables = new CloseableStore();

    public final void setCloseable(String key, AutoCloseable closeable) {
        CloseableStore store = closeables;
        if (store != null) {
            // Once the store is cleared, an incoming closeable is closed immediately, so a
            // resource added late is not left open.
            if (store.closed) {
                CloseableStore.closeQuietly(closeable);
            } else {
                AutoCloseable previous;
                synchronized (store.lock) {
                    // put returns the entry it replaced under the same key, and that entry is
                    // closed after the lock is released.
                    previous = (AutoCloseable) store.map.put(key, closeable);
                }
                CloseableStore.closeQuietly(previous);
            }
        }
    }

    public final AutoCloseable getCloseable(String key) {
        CloseableStore store = closeables;
        AutoCloseable closeable;
        if (store != null) {
            synchronized (store.lock) {
                closeable = (AutoCloseable) store.map.get(key);
            }
        } else {
            closeable = null;
        }
        return closeable;
    }

    public final void clearCloseables() {
        CloseableStore store = closeables;
        if (store != null && !store.closed) {
            // Setting the flag first makes later calls skip the closing work, but onCleared below
            // still runs on every call.
            store.closed = true;
            synchronized (store.lock) {
                Iterator iterator = store.map.values().iterator();
                while (true) {
                    if (!iterator.hasNext()) break;
                    CloseableStore.closeQuietly((AutoCloseable) iterator.next());
                }
                Iterator iterator2 = store.set.iterator();
                while (true) {
                    if (!iterator2.hasNext()) break;
                    CloseableStore.closeQuietly((AutoCloseable) iterator2.next());
                }
                store.set.clear();
            }
        }
        onCleared();
    }

    public void onCleared() {
    }
}
