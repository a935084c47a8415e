/*
 * Index-based iterator over an IndexedMap's keys (kind 0) or values (kind 1), or an IndexedSet's
 * array (kind 2). It allows one remove per next, removing through the source and shrinking its own
 * bound.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class SettingsIterator implements Iterator, KMappedMarker {
    public int index;
    public int kind;
    public Object source;
    public int size;
    public boolean canRemove;

    /**
     * This constructor sets only the bound; kind stays 0 and source stays null until the other
     * constructors fill them in.
     */
    public SettingsIterator(int n) {
        this.size = n;
    }

    public SettingsIterator(IndexedMap map, int n) {
        this(map.size);
        this.kind = n;
        this.source = map;
    }

    public SettingsIterator(IndexedSet set) {
        this(set.size);
        this.kind = 2;
        this.source = set;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public Object next() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        }
        int n = this.index;
        Object object = this.kind != 0 ? (this.kind != 1 ? ((IndexedSet)this.source).array[n] : ((IndexedMap)this.source).valueAt(n)) : ((IndexedMap)this.source).keyAt(n);
        ++this.index;
        this.canRemove = true;
        return object;
    }

    @Override
    public void remove() {
        if (!this.canRemove) {
            throw new IllegalStateException("Call next() before removing an element.");
        }
        // Steps back onto the removed slot. After next returns position 2, index is 3; remove then
        // deletes at 2, sets index to 2, and lowers size from 5 to 4.
        int n = this.index - 1;
        this.index = n;
        switch (this.kind) {
            default: {
                ((IndexedSet)this.source).removeAt(n);
                break;
            }
            case 1: 
            case 0: {
                ((IndexedMap)this.source).removeAt(n);
            }
        }
        --this.size;
        this.canRemove = false;
    }
}
