/*
 * Value object that pairs a candidates list with the long at, and bases equality, hashing and the
 * debug string on both fields.
 */
package app.core;

import java.util.List;

public final class CacheEntry4 {
    public final List candidates;
    public final long at;

    public CacheEntry4(long at, List candidates) {
        this.candidates = candidates;
        this.at = at;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheEntry4)) {
            return false;
        }
        CacheEntry4 cacheEntry4 = (CacheEntry4) obj;
        if (!AppUtilsKt2.objectsEqual(this.candidates, cacheEntry4.candidates)) {
            return false;
        }
        return this.at == cacheEntry4.at;
    }

    @Override
    public final int hashCode() {
        // Calls candidates.hashCode() directly, so candidates must be non-null before hashing.
        // Example: at 5 with an empty standard list gives 5 + 1 * 31 = 36.
        return Long.hashCode(this.at) + (this.candidates.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "CacheEntry(candidates=" + this.candidates + ", at=" + this.at + ")";
    }
}
