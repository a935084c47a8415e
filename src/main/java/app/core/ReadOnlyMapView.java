/*
 * Exposes a SnapshotReader as a java.util.Map that can be read but not changed. Lookups, size,
 * emptiness, hashing and toString go straight to the reader. entrySet, keySet and values are built
 * on first request and cached in fields, so repeat calls return the same view object. Every
 * mutating Map method, including the Java 8 default ones such as compute and merge, throws
 * UnsupportedOperationException.
 */
package app.core;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ReadOnlyMapView implements Map, KMappedMarker {
    /**
     * The three view caches stay null until their accessor is first called.
     */
    public ReadOnlySetView entrySetCache;
    public ReadOnlySetView keySetCache;
    public ReadOnlyValuesView valuesCache;
    public final SnapshotReader delegate;

    public ReadOnlyMapView(SnapshotReader parent) {
        super();
        AppUtilsKt2.checkParameterNotNull(parent, "parent");
        this.delegate = parent;
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object compute(Object key, BiFunction function) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object computeIfAbsent(Object key, Function function) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object computeIfPresent(Object key, BiFunction function) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean containsKey(Object key) {
        return this.delegate.hasKey(key);
    }

    @Override
    public final boolean containsValue(Object value) {
        return this.delegate.hasValue(value);
    }

    @Override
    public final Set entrySet() {
        ReadOnlySetView cached = this.entrySetCache;
        if (cached == null) {
            // Entry view uses mode 0 of ReadOnlySetView, while keySet uses mode 1.
            cached = new ReadOnlySetView(this.delegate, 0);
            this.entrySetCache = cached;
        }

        return cached;
    }

    @Override
    public final boolean equals(Object o) {
        boolean result = false;
        if (this != o) {
            if (o == null) {
                return false;
            }

            // Exact class check: this equals only another ReadOnlyMapView over an equal reader,
            // not another Map type with the same entries.
            if (!ReadOnlyMapView.class.equals(o.getClass())) {
                return false;
            }

            ReadOnlyMapView other = (ReadOnlyMapView) o;
            if (!AppUtilsKt2.objectsEqual(this.delegate, other.delegate)) {
                return result;
            }
        }

        result = true;
        return result;
    }

    @Override
    public final Object get(Object key) {
        return this.delegate.getValue(key);
    }

    @Override
    public final int hashCode() {
        // Hashes as the reader, matching equals, which also compares readers.
        return this.delegate.hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    @Override
    public final Set keySet() {
        ReadOnlySetView cached = this.keySetCache;
        if (cached == null) {
            cached = new ReadOnlySetView(this.delegate, 1);
            this.keySetCache = cached;
        }

        return cached;
    }

    @Override
    public final Object merge(Object key, Object value, BiFunction function) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object put(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void putAll(Map map) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object putIfAbsent(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object remove(Object o) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object replace(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void replaceAll(BiFunction function) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        // Size comes from the reader's count field.
        return this.delegate.count;
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }

    @Override
    public final Collection values() {
        ReadOnlyValuesView cached = this.valuesCache;
        if (cached == null) {
            // The values view is a separate ReadOnlyValuesView over the same reader.
            cached = new ReadOnlyValuesView(this.delegate);
            this.valuesCache = cached;
        }

        return cached;
    }

    @Override
    public final boolean remove(Object o, Object o1) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean replace(Object key, Object oldValue, Object newValue) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
