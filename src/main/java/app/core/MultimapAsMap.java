/*
 * Map view of a multimap that maps each key to a collection of values. The backing map is either
 * the owner's whole map or a separate map. Reads and removals go to backingMap. Removals and clear
 * also keep the owner's count field in step. Entry and value views are created lazily and cached
 * per instance, while the key set is cached on the owner.
 */
package app.core;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class MultimapAsMap extends AbstractMap {
    /**
     * The multimap whose map and count this view reads and updates.
     */
    public final SerializableHashMap owner;
    public final transient HashMap backingMap;
    public transient EntrySetView entries;
    public transient MapValuesView valuesView;

    public MultimapAsMap(SerializableHashMap serializableHashMap, HashMap hashMap) {
        this.owner = serializableHashMap;
        this.backingMap = hashMap;
    }

    @Override // java.util.AbstractMap
    public final void clear() {
        HashMap hashMap = this.owner.map;
        HashMap hashMap2 = this.backingMap;
        // A separate backing map is cleared entry by entry through AsMapIterator, which removes
        // one key at a time.
        if (hashMap2 != hashMap) {
            AsMapIterator asMapIterator = new AsMapIterator(this);
            while (asMapIterator.hasNext()) {
                asMapIterator.next();
                asMapIterator.remove();
            }
            return;
        }
        // Each value collection is emptied before the map itself, so any live views of those
        // collections also become empty. The count then resets to 0.
        Collection values = hashMap.values();
        Iterator it = values.iterator();
        while (it.hasNext()) {
            ((Collection) it.next()).clear();
        }
        values.clear();
        this.owner.modCount = 0;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean containsKey(Object obj) {
        HashMap hashMap = this.backingMap;
        boolean z = false;
        try {
            z = hashMap.containsKey(obj);
            return z;
        } catch (ClassCastException unused) {
            return z;
        } catch (NullPointerException unused2) {
            return z;
        }
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set entrySet() {
        EntrySetView entrySetView = this.entries;
        if (entrySetView == null) {
            entrySetView = new EntrySetView(this);
            this.entries = entrySetView;
        }
        return entrySetView;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean equals(Object obj) {
        return this == obj || this.backingMap.equals(obj);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object get(Object obj) {
        HashMap hashMap = this.backingMap;
        ValueCollectionView valueCollectionView = null;
        Object found;
        try {
            found = hashMap.get(obj);
        } catch (ClassCastException unused) {
            found = null;
        } catch (NullPointerException unused2) {
            found = null;
        }
        Collection collection = (Collection) found;
        if (collection != null) {
            // A found collection is returned wrapped in a ValueCollectionView tied to the owner
            // and key, and it is cast to Set. An absent key returns null.
            valueCollectionView = new ValueCollectionView(this.owner, obj, (Set) collection);
        }
        return valueCollectionView;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int hashCode() {
        return this.backingMap.hashCode();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set keySet() {
        SerializableHashMap owner = this.owner;
        KeySetView keySetView = owner.keySetCache;
        if (keySetView == null) {
            // The key set is built over the owner's full map, not backingMap, and is shared
            // through the owner's cache.
            keySetView = new KeySetView(owner, owner.map);
            owner.keySetCache = keySetView;
        }
        return keySetView;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Object remove(Object obj) {
        Collection collection = (Collection) this.backingMap.remove(obj);
        if (collection == null) {
            return null;
        }
        SerializableHashMap owner = this.owner;
        int sizingBase = SetSizing.base;
        // The removed values are copied into a new HashSet sized from the owner's initialCapacity.
        // The count is lowered by the number removed, and the old collection is then cleared so
        // existing views of it see no values. The caller gets the copy.
        HashSet hashSet = new HashSet(AppHelpers.capacityFor(owner.initialCapacity));
        hashSet.addAll(collection);
        owner.modCount -= collection.size();
        collection.clear();
        return hashSet;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int size() {
        // size counts keys, not values.
        return this.backingMap.size();
    }

    @Override // java.util.AbstractMap
    public final String toString() {
        return this.backingMap.toString();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Collection values() {
        MapValuesView mapValuesView = this.valuesView;
        if (mapValuesView == null) {
            mapValuesView = new MapValuesView(this);
            this.valuesView = mapValuesView;
        }
        return mapValuesView;
    }
}
