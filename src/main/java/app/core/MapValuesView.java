/*
 * Live view of a Maps2's values: size, emptiness, membership and clear go straight to the map, and
 * iteration walks the map's entry set through EntryValueIterator. Removal first tries
 * AbstractCollection's iterator-based version. If that throws UnsupportedOperationException, it
 * falls back to finding keys by value and removing them through the map.
 */
package app.core;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

public final class MapValuesView extends AbstractCollection {
    public final Maps2 map;

    public MapValuesView(Maps2 map) {
        this.map = map;
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsValue(obj);
    }

    @Override
    public final void forEach(Consumer consumer) {
        // getClass only forces an early NullPointerException for a null consumer.
        consumer.getClass();
        ConsumerAdapter adapter = new ConsumerAdapter(consumer, 1);
        this.map.forEach(adapter);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        Iterator it = this.map.entrySet().iterator();
        return new EntryValueIterator(it);
    }

    @Override
    public final boolean remove(Object obj) {
        try {
            return super.remove(obj);
        } catch (UnsupportedOperationException e) {
            Maps2 m = this.map;
            for (Map.Entry entry : (Set<Map.Entry>) m.entrySet()) {
                Object value = entry.getValue();
                // Matching accepts null values and uses equals otherwise; only the first matching
                // entry is removed, so other entries with the same value remain.
                if (obj != value && (obj == null || !obj.equals(value))) {
                    continue;
                }
                m.remove(entry.getKey());
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        try {
            collection.getClass();
            return super.removeAll(collection);
        } catch (UnsupportedOperationException e) {
            // Gathers the key of every entry whose value is in collection, then removes all those
            // keys together, so every entry holding a listed value goes.
            HashSet hashSet = new HashSet();
            Maps2 m = this.map;
            for (Map.Entry entry : (Set<Map.Entry>) m.entrySet()) {
                if (collection.contains(entry.getValue())) {
                    hashSet.add(entry.getKey());
                }
            }
            return AppUtils2.removeAllFrom((MapKeySet) m.keySet(), hashSet);
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        try {
            collection.getClass();
            return super.retainAll(collection);
        } catch (UnsupportedOperationException e) {
            // Keeps exactly the keys whose values appear in collection by retaining them in the
            // key set; entries whose value is absent are removed.
            HashSet hashSet = new HashSet();
            Maps2 m = this.map;
            for (Map.Entry entry : (Set<Map.Entry>) m.entrySet()) {
                if (collection.contains(entry.getValue())) {
                    hashSet.add(entry.getKey());
                }
            }
            return ((MapKeySet) m.keySet()).retainAll(hashSet);
        }
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
