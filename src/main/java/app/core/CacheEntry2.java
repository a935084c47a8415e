/*
 * Tracks one disk-cache key with two file slots, each having a clean file and a temporary dirty
 * file resolved through the cache's file system. snapshot returns a ReleaseHandle only when the
 * entry is readable, has no editor, is not writable and every clean file passes the cache
 * validator. A failed validation evicts the entry and returns null instead.
 */
package app.core;

import java.io.IOException;
import java.util.ArrayList;

public final class CacheEntry2 {
    public final ArrayList cleanFiles;
    public CustomTabBuilder currentEditor;
    public final ArrayList dirtyFiles;
    public final DiskCache cache;
    public final String key;
    public final long[] lengths;
    public boolean readable;
    public int sequenceNumber;
    public boolean writable;

    public CacheEntry2(DiskCache diskCache, String str) {
        this.cache = diskCache;
        this.key = str;
        diskCache.getClass();
        this.lengths = new long[2];
        diskCache.getClass();
        this.cleanFiles = new ArrayList(2);
        diskCache.getClass();
        this.dirtyFiles = new ArrayList(2);
        // Names are built from one buffer that is trimmed back after each slot: for key abc, slot
        // 0 gives abc.0 and abc.0.tmp, and slot 1 gives abc.1 and abc.1.tmp.
        StringBuilder sb = new StringBuilder(str);
        sb.append('.');
        int length = sb.length();
        diskCache.getClass();
        for (int i = 0; i < 2; i++) {
            sb.append(i);
            this.cleanFiles.add(this.cache.fileSystem.resolve(sb.toString()));
            sb.append(".tmp");
            this.dirtyFiles.add(this.cache.fileSystem.resolve(sb.toString()));
            sb.setLength(length);
        }
    }

    public final ReleaseHandle snapshot() {
        if (!this.readable) {
            return null;
        }
        if (this.currentEditor == null && !this.writable) {
            ArrayList arrayList = this.cleanFiles;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                CacheFile cacheFile = (CacheFile) arrayList.get(i);
                if (!this.cache.validator.isValid(cacheFile)) {
                    try {
                        // evict() can throw IOException without declaring it
                        if (false) {
                            throw new IOException();
                        }
                        this.cache.evict(this);
                    } catch (IOException unused) {
                    }
                    return null;
                }
            }
            // The sequence number is bumped only after every clean file has validated.
            this.sequenceNumber++;
            return new ReleaseHandle(this.cache, this);
        }
        return null;
    }
}
