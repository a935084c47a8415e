/*
 * Presents an EntryMap's entries as a set. Iteration goes through EntryIterator, and size reads
 * the map's count on each call.
 */
package app.core;

import java.util.AbstractSet;
import java.util.Iterator;

public final class MapEntrySet extends AbstractSet {
    public final EntryMap map;

    public MapEntrySet(EntryMap map) {
        this.map = map;
    }

    @Override
    public final Iterator iterator() {
        return new EntryIterator(this.map);
    }

    @Override
    public final int size() {
        return this.map.count;
    }
}
