/*
 * Set view over a BackingMap: size and membership come straight from the map, and iteration runs
 * through a SetIterator starting at firstElement. EMPTY pairs LayoutTokens.UNSET ends with
 * BackingMap.EMPTY.
 */
package app.core;

import java.util.Iterator;

public final class EmptyMap2 extends AbstractSafeSet implements SizedSet {
    public static final EmptyMap2 EMPTY = new EmptyMap2(LayoutTokens.UNSET, LayoutTokens.UNSET, BackingMap.EMPTY);
    public final Object firstElement;
    public final Object lastElement;
    public final BackingMap backing;

    public EmptyMap2(Object firstElement, Object lastElement, BackingMap backingMap) {
        this.firstElement = firstElement;
        this.lastElement = lastElement;
        this.backing = backingMap;
    }

    @Override
    public final int size() {
        return this.backing.size;
    }

    @Override
    public final boolean contains(Object element) {
        return this.backing.containsKey(element);
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return new SetIterator(this.firstElement, this.backing);
    }
}
