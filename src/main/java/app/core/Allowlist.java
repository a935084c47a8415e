/*
 * Holds identifiers grouped by kind and also one flat set of every identifier, computed once in
 * the constructor, so membership can be checked without knowing the kind. Equality, hashing and
 * toString use only the grouped map, because the flat set is derived from it.
 */
package app.core;
import java.util.Map;

import java.util.ArrayList;
import java.util.Set;

public final class Allowlist {
    public final Map<String, Set<String>> byKind;
    /** Every identifier of every kind, flattened into one set. */
    public final Set allowed;

    public Allowlist(Map<String, Set<String>> byKind) {
        this.byKind = byKind;
        // An identifier listed under several kinds ends up once in the flat set.
        ArrayList flat = new ArrayList();
        Iterable values = byKind.values();
        for (Iterable ids : (Iterable<Iterable>) values) {
            CollectionAdds.addAll(flat, ids);
        }
        this.allowed = CollectionUtils.toSet(flat);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Allowlist)) return false;
        Allowlist that = (Allowlist) other;
        if (!byKind.equals(that.byKind)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return byKind.hashCode();
    }

    @Override
    public String toString() {
        return "Allowlist(byKind=" + byKind + ")";
    }
}
