/*
 * Holds a single insertion-ordered LinkedHashMap, created empty.
 */
package app.core;

import java.util.LinkedHashMap;

public final class EntryMap {
    public final LinkedHashMap entries;

    public EntryMap() {
        this.entries = new LinkedHashMap();
    }
}
