/*
 * Insertion-ordered map that can be frozen. Each overridden mutator calls checkMutable first, so
 * it throws UnsupportedOperationException once mutable is false, while reads keep working. Before
 * delegating to LinkedHashMap, those mutators call getClass on keys and values to force them
 * non-null. Equality and hashing compare byte[] values by content rather than identity. Two maps
 * holding equal byte contents are therefore equal and hash alike. EMPTY is a shared frozen
 * instance, and mutableCopy hands back a writable copy.
 */
package app.core;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;

public final class FrozenMap extends LinkedHashMap {
    public boolean mutable;

    /**
     * Shared empty instance, frozen in the static block below, so any write to it throws.
     */
    public static final FrozenMap EMPTY = new FrozenMap();
    static {
        EMPTY.mutable = false;
    }

    public FrozenMap() {
        this.mutable = true;
    }

    /**
     * Hashes a byte[] by content, starting from its length and applying hash*31 + byte for each
     * byte. For example, {1,2} gives (2*31+1)*31+2 = 1955. A result of 0 is turned into 1.
     */
    public static int valueHash(Object value) {
        if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            Charset charset = ByteArrayCharset.CHARSET;
            int length = bytes.length;
            int hash = length;
            for (int i = 0; i < length; i++) {
                hash = hash * 31 + bytes[i];
            }
            return hash != 0 ? hash : 1;
        }
        // A ByteArrayMarker value cannot be hashed, so hashCode throws on it.
        if (value instanceof ByteArrayMarker) {
            throw new UnsupportedOperationException();
        }
        return value.hashCode();
    }

    public final void checkMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * An empty source gives a fresh map instead of a copy. Either way the result is writable.
     */
    public final FrozenMap mutableCopy() {
        FrozenMap map;
        if (isEmpty()) {
            map = new FrozenMap();
        } else {
            map = new FrozenMap(this);
            // Needed because the copying constructor leaves mutable at its default of false.
            map.mutable = true;
        }
        return map;
    }

    @Override
    public final void clear() {
        checkMutable();
        super.clear();
    }

    @Override
    public final Set entrySet() {
        // An empty map returns the shared Collections.EMPTY_SET instead of a live view.
        return isEmpty() ? Collections.EMPTY_SET : super.entrySet();
    }

    @Override
    public final boolean equals(Object other) {
        // Follows the Map contract except that byte[] values are compared with Arrays.equals. One
        // pass over this map's entries ends as false at the first key missing from the other map
        // or the first unequal value.
        boolean equal = false;
        if (other instanceof Map) {
            Map map = (Map) other;
            boolean same = true;
            if (this != map) {
                if (size() != map.size()) {
                    same = false;
                } else {
                    Iterator iterator = entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        if (!map.containsKey(entry.getKey())) {
                            same = false;
                            break;
                        }
                        Object value = entry.getValue();
                        Object otherValue = map.get(entry.getKey());
                        if (!(value instanceof byte[] && otherValue instanceof byte[]
                                ? Arrays.equals((byte[]) value, (byte[]) otherValue) : value.equals(otherValue))) {
                            same = false;
                            break;
                        }
                    }
                }
            }
            equal = same;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // Sums valueHash(value) XOR valueHash(key) over the entries. Entry order therefore does
        // not matter, and byte[] contents hash in line with equals.
        Iterator iterator = entrySet().iterator();
        int i = 0;
        while (iterator.hasNext()) {
            Map.Entry next = (Map.Entry) iterator.next();
            i += valueHash(next.getValue()) ^ valueHash(next.getKey());
        }
        return i;
    }

    @Override
    public final Object put(Object key, Object value) {
        // The frozen check comes before the null checks, so a frozen map throws
        // UnsupportedOperationException even for null arguments.
        checkMutable();
        Charset charset = ByteArrayCharset.CHARSET;
        // rejects null keys and values
        key.getClass();
        value.getClass();
        return super.put(key, value);
    }

    @Override
    public final void putAll(Map map) {
        checkMutable();
        // Every entry is checked before any is copied, so a null anywhere leaves this map
        // unchanged.
        for (Object key : map.keySet()) {
            Charset charset = ByteArrayCharset.CHARSET;
            // rejects null keys and values
            key.getClass();
            map.get(key).getClass();
        }
        super.putAll(map);
    }

    @Override
    public final Object remove(Object key) {
        checkMutable();
        return super.remove(key);
    }

    @Override
    public final Object putIfAbsent(Object key, Object value) {
        checkMutable();
        // rejects null keys and values
        key.getClass();
        value.getClass();
        return super.putIfAbsent(key, value);
    }

    @Override
    public final Object replace(Object key, Object value) {
        checkMutable();
        // rejects null values
        value.getClass();
        // The key is not checked here. Since no null key can be stored, a null key finds no entry
        // and nothing is replaced.
        return super.replace(key, value);
    }

    @Override
    public final boolean replace(Object key, Object oldValue, Object newValue) {
        checkMutable();
        // rejects null values
        newValue.getClass();
        return super.replace(key, oldValue, newValue);
    }

    @Override
    public final Object compute(Object key, BiFunction remappingFunction) {
        checkMutable();
        // rejects null keys; a null result removes the entry
        key.getClass();
        return super.compute(key, remappingFunction);
    }

    @Override
    public final Object merge(Object key, Object value, BiFunction remappingFunction) {
        checkMutable();
        // rejects null keys and values
        key.getClass();
        value.getClass();
        return super.merge(key, value, remappingFunction);
    }

    /**
     * Leaves mutable false, so a map built this way is frozen unless the caller sets the flag, as
     * mutableCopy does.
     */
    public FrozenMap(Map map) {
        super(map);
    }
}
