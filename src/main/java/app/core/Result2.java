/*
 * Wraps a list of search hits; equality, hash and text all come from that list.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class Result2 {
    public final Object hits;

    public Result2(List list) {
        this.hits = list;
    }

    /**
     * Scans hits in order and returns true at the first hit whose tier is S or E; an empty list,
     * or one holding only other tiers, gives false. Every element must be a SearchHit or the cast
     * throws.
     */
    public final boolean hasActiveHits() {
        Object hits = this.hits;
        if (!((Collection) hits).isEmpty()) {
            Iterator it = ((Iterable) hits).iterator();
            while (it.hasNext()) {
                Tier tier = ((SearchHit) it.next()).tier;
                if (tier == Tier.S || tier == Tier.E) {
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Result2)) {
            return false;
        }
        return this.hits.equals(((Result2) obj).hits);
    }

    public final int hashCode() {
        return this.hits.hashCode();
    }

    public final String toString() {
        return "Result(hits=" + this.hits + ")";
    }
}
