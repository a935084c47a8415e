/*
 * Closeable handle that gives up one hold on a DiskCache entry by decrementing the entry's count
 * under the cache's lock.
 */
package app.core;

import java.io.Closeable;

public final class ReleaseHandle implements Closeable {
    public boolean closed;
    public final DiskCache owner;
    public final CacheEntry2 entry;

    public ReleaseHandle(DiskCache diskCache, CacheEntry2 cacheEntry2) {
        this.owner = diskCache;
        this.entry = cacheEntry2;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        // Once the first close has set the flag, later calls return here and do not decrement the
        // count again.
        if (this.closed) {
            return;
        }
        this.closed = true;
        DiskCache diskCache = this.owner;
        // Locking on the cache makes the decrement and the removal check a single step for any
        // other code that synchronizes on the same cache.
        synchronized (diskCache) {
            CacheEntry2 entry = this.entry;
            int i = entry.sequenceNumber - 1;
            entry.sequenceNumber = i;
            // Once no handle holds the entry and it is flagged, the cache drops it.
            if (i == 0 && entry.writable) {
                InjectionPattern pattern = DiskCache.KEY_PATTERN;
                diskCache.removeEntry(entry);
            }
        }
    }
}
