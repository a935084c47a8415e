/*
 * Presents the values of one of two mutable map builders as a live collection. kind is 0 over a
 * BuilderMap and 1 over a PersistentMapBuilder, and every method branches on it to reach the
 * backing map. Reads, clearing and removals go straight through to the map, so changes show on
 * both sides. Adding values is refused.
 */
package app.core;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class MapValuesView2 extends AbstractCollection implements Collection, MutableCollectionMarker {
    public final int kind;
    public final Object backing;

    public MapValuesView2(PersistentMapBuilder backing) {
        this.kind = 1;
        this.backing = backing;
    }

    @Override
    public final boolean add(Object obj) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean addAll(Collection elements) {
        // Kind 0 rejects outright. Kind 1 uses AbstractCollection.addAll, which calls add for each
        // element, so it throws for any non-empty argument and returns false for an empty one.
        switch (this.kind) {
            case 0:
                AppUtilsKt2.checkParameterNotNull(elements, "elements");
                throw new UnsupportedOperationException();
            default:
                return super.addAll(elements);
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                ((BuilderMap) this.backing).clear();
                return;
            default:
                ((PersistentMapBuilder) this.backing).clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                return ((BuilderMap) this.backing).containsValue(obj);
            default:
                return ((PersistentMapBuilder) this.backing).containsValue(obj);
        }
    }

    @Override
    public boolean isEmpty() {
        switch (this.kind) {
            case 0:
                return ((BuilderMap) this.backing).isEmpty();
            default:
                // AbstractCollection.isEmpty tests whether size() is 0, which reads the builder's
                // size field.
                return super.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                BuilderMap backingMap = (BuilderMap) this.backing;
                backingMap.getClass();
                return new MapIterator2(backingMap, 2);
            default:
                // Kind 1 passes PersistentValuesIterator the builder and an array of eight fresh
                // TrieNodeValuesIterator instances.
                TrieNodeIterator[] iterators = new TrieNodeIterator[8];
                for (int i = 0; i < 8; i++) {
                    iterators[i] = new TrieNodeValuesIterator(2);
                }
                PersistentMapBuilder backingMap2 = (PersistentMapBuilder) this.backing;
                return new PersistentValuesIterator(backingMap2, iterators);
        }
    }

    @Override
    public boolean remove(Object obj) {
        switch (this.kind) {
            case 0:
                // Runs the mutability check first. It then removes only the entry at the index
                // findValue returns, and reports false when that index is negative.
                BuilderMap map = (BuilderMap) this.backing;
                map.checkIsMutable();
                int index = map.findValue(obj);
                if (index < 0) {
                    return false;
                }
                map.removeEntryAt(index);
                return true;
            default:
                // AbstractCollection.remove walks this view's own iterator and removes through it,
                // so the builder sees the removal.
                return super.remove(obj);
        }
    }

    @Override
    public boolean removeAll(Collection elements) {
        switch (this.kind) {
            case 0:
                // The mutability check runs before any element is examined, even when nothing
                // would be removed. The removal itself then goes through AbstractCollection.
                AppUtilsKt2.checkParameterNotNull(elements, "elements");
                ((BuilderMap) this.backing).checkIsMutable();
                return super.removeAll(elements);
            default:
                return super.removeAll(elements);
        }
    }

    @Override
    public boolean retainAll(Collection elements) {
        switch (this.kind) {
            case 0:
                AppUtilsKt2.checkParameterNotNull(elements, "elements");
                ((BuilderMap) this.backing).checkIsMutable();
                return super.retainAll(elements);
            default:
                return super.retainAll(elements);
        }
    }

    @Override
    public final int size() {
        int i;
        switch (this.kind) {
            case 0:
                i = ((BuilderMap) this.backing).size;
                break;
            default:
                PersistentMapBuilder backingMap = (PersistentMapBuilder) this.backing;
                backingMap.getClass();
                i = backingMap.size;
                break;
        }
        return i;
    }

    /**
     * Null-checks the map before storing it, which the PersistentMapBuilder constructor does not
     * do.
     */
    public MapValuesView2(BuilderMap backing) {
        this.kind = 0;
        AppUtilsKt2.checkParameterNotNull(backing, "backing");
        this.backing = backing;
    }
}
