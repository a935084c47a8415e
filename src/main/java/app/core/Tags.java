/*
 * Wrapper around a map of tags whose equality, hash and toString all come from that map; EMPTY is
 * a shared instance holding an empty map.
 */
package app.core;
import kotlin.collections.MapsKt;

import java.util.Map;

public final class Tags {
    public final Map tags;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof Tags) {
            return AppUtilsKt2.objectsEqual(this.tags, ((Tags)other).tags);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.tags.hashCode();
    }

    @Override
    public final String toString() {
        return "Tags(tags=" + this.tags + ")";
    }

    public Tags(Map map) {
        this.tags = map;
    }

    static {
        // EMPTY is declared after this block but has no initializer of its own, so the value
        // assigned here is the one that stays.
        Map map = MapsKt.emptyMap();
        EMPTY = new Tags((Map)map);
    }

    public static final Tags EMPTY;
}
