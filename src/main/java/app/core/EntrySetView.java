/*
 * Presents the entries of a GroupMapView as a set. Membership, size and spliterator read the
 * view's inner map directly, while clear and isEmpty go through the view itself. Removal goes to
 * the owning SerializableHashMap, whose values are collections. Bulk removal and retention first
 * try the inherited implementations; if those throw UnsupportedOperationException, they fall back
 * to removing entry by entry or to retaining by key through the view's key set.
 */
package app.core;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Spliterator;

public final class EntrySetView extends AbstractSafeSet {
    public final GroupMapView backingMap;

    public EntrySetView(GroupMapView p1) {
        super();
        this.backingMap = p1;
    }

    @Override
    public final void clear() {
        this.backingMap.clear();
    }

    @Override
    public final boolean contains(Object p1) {
        Collection entries = this.backingMap.backingMap.entrySet();
        boolean z = false;
        try {
            z = entries.contains(p1);
        } catch (ClassCastException | NullPointerException e) {
            // the backing map rejects keys of a foreign type or null
        }
        return z;
    }

    @Override
    public final boolean isEmpty() {
        return this.backingMap.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new EntryIterator(this.backingMap);
    }

    @Override
    public final boolean remove(Object p1) {
        // The whole entry has to match before anything is touched, so removing by its key alone
        // then deletes exactly that mapping.
        if (!contains(p1)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) p1;
        Objects.requireNonNull(entry);
        SerializableHashMap owner = this.backingMap.owner;
        Object key = entry.getKey();
        HashMap safeMap = owner.map;
        Object removed = null;
        try {
            removed = safeMap.remove(key);
        } catch (ClassCastException | NullPointerException e) {
            // the map rejects keys of a foreign type or null
        }
        // The owner's values are collections. Removing a key whose collection holds 3 elements
        // clears that collection object and lowers owner.modCount by 3. The method still returns
        // true when the owner's map held no such key, because contains already matched.
        Collection removedValues = (Collection) removed;
        if (removedValues != null) {
            int collectionSize = removedValues.size();
            removedValues.clear();
            owner.modCount -= collectionSize;
        }
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        try {
            return AppUtils2.removeAllFrom(this, collection);
        } catch (UnsupportedOperationException unused) {
            boolean result = false;
            Iterator iterator = collection.iterator();
            while (iterator.hasNext()) {
                result |= remove(iterator.next());
            }
            return result;
        }
    }

    @Override
    public final boolean retainAll(Collection elements) {
        try {
            return super.retainAll(elements);
        } catch (UnsupportedOperationException unused) {
            // Keeps the keys of those elements that are entries present in this set, then retains
            // only those keys in the key set. For example, retaining one entry of a three-key map
            // leaves a single key.
            int size = elements.size();
            HashSet keys = new HashSet(AppHelpers.mapCapacity(size));
            for (Object element : elements) {
                if (contains(element) && element instanceof Map.Entry) {
                    keys.add(((Map.Entry) element).getKey());
                }
            }
            return ((AbstractSafeSet) this.backingMap.keySet()).retainAll(keys);
        }
    }

    @Override
    public final int size() {
        return this.backingMap.backingMap.size();
    }

    @Override
    public final Spliterator spliterator() {
        GroupMapView backingMap = this.backingMap;
        Spliterator entrySpliterator = backingMap.backingMap.entrySet().spliterator();
        EntryMapper mapper = new EntryMapper(0, backingMap);
        // getClass() only forces a null check on the spliterator before it is wrapped with the
        // entry mapper.
        entrySpliterator.getClass();
        return new MappingSpliterator(entrySpliterator, mapper);
    }
}
