/*
 * Read-only Map base that works only when the concrete subclass is a MapStorage. Size, emptiness
 * and equality read MapStorage.count through a cast, and the entry, key and value views are built
 * over the same storage. Every mutating method throws UnsupportedOperationException, while lookups
 * such as get and containsKey are left to the subclass and are used by equals.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class ReadOnlyMap implements Map, KMappedMarker {
    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean containsValue(Object obj) {
        // Linear scan over the entries, comparing each value with objectsEqual; an empty map
        // returns false without iterating.
        Set entrySet = entrySet();
        if (!entrySet.isEmpty()) {
            Iterator it = entrySet.iterator();
            while (it.hasNext()) {
                if (AppUtilsKt2.objectsEqual(((Map.Entry) it.next()).getValue(), obj)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final Set entrySet() {
        // Mode 0 of MapView serves as the entry set, and keySet uses mode 1 over the same storage.
        return new MapView((MapStorage) this, 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Map)) {
            return false;
        }
        MapStorage mapStorage = (MapStorage) this;
        Map map = (Map) obj;
        // Sizes are compared first. When the sizes are equal and the other map has no entries, the
        // maps are equal without any lookups.
        if (mapStorage.count != map.size()) {
            return false;
        }
        Iterable<Map.Entry> entrySet = map.entrySet();
        if ((entrySet instanceof Collection) && ((Collection) entrySet).isEmpty()) {
            return true;
        }
        for (Map.Entry entry : entrySet) {
            if (entry != null) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                Object obj2 = get(key);
                // A matching null value counts only when containsKey confirms the key, so a key
                // missing here is not mistaken for one mapped to null. A null entry in the other
                // map makes the maps unequal.
                if (AppUtilsKt2.objectsEqual(value, obj2) && (obj2 != null || containsKey(key))) {
                    continue;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return entrySet().hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return ((MapStorage) this).count == 0;
    }

    @Override
    public final Set keySet() {
        return new MapView((MapStorage) this, 1);
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void putAll(Map map) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return ((MapStorage) this).count;
    }

    @Override
    public final String toString() {
        return CollectionUtils.joinToString(entrySet(), ", ", "{", "}", new EntryFormatter(1, this), 24);
    }

    @Override
    public final Collection values() {
        return new MapValuesView(1, (MapStorage) this);
    }
}
