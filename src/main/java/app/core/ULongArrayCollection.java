/*
 * Read-only Collection of ULong backed directly by a long array, each element being the unsigned
 * view of one raw long. Lookups compare raw long bits through ArrayUtils.containsLong, and size
 * and emptiness come from the array length. Iteration goes through ElementIterator. Every mutating
 * method throws UnsupportedOperationException.
 */
package app.core;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import kotlin.ULong;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ULongArrayCollection implements Collection<ULong>, KMappedMarker {
    /**
     * The constructor keeps the caller's array, not a copy, so later writes to that array show
     * through this collection.
     */
    public final long[] storage;

    public ULongArrayCollection(long[] jArr) {
        this.storage = jArr;
    }

    @Override
    public final boolean add(ULong uLong) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(Collection<? extends ULong> elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean contains(Object obj) {
        // Anything that is not a ULong, including null and a boxed Long, is never contained, even
        // when its bits match.
        if (!(obj instanceof ULong)) {
            return false;
        }
        return ArrayUtils.containsLong(storage, ((ULong) obj).data);
    }

    @Override
    public final boolean containsAll(Collection<? extends Object> collection) {
        AppUtilsKt2.checkParameterNotNull(collection, "elements");
        Iterable<ULong> iterable = (Iterable<ULong>) collection;
        Collection collection2 = (Collection) iterable;
        // An empty argument collection counts as contained, and true is returned without
        // iterating.
        if (!collection2.isEmpty()) {
            Iterator<ULong> it = iterable.iterator();

            do {
                if (!it.hasNext()) {
                    return true;
                }
                final Object next = it.next();
                // The first element that is not a ULong or not in storage ends the check with
                // false; running out of elements returns true.
                if (!(next instanceof ULong) || !ArrayUtils.containsLong(this.storage, ((ULong) next).data)) {
                    return false;
                }
            } while (true);
        } else {
            return true;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ULongArrayCollection) {
            return AppUtilsKt2.objectsEqual(storage, ((ULongArrayCollection) obj).storage);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is computed from the array contents, so an empty array always hashes to 1.
        return Arrays.hashCode(storage);
    }

    @Override
    public final boolean isEmpty() {
        return storage.length == 0;
    }

    @Override
    public final Iterator<ULong> iterator() {
        return new ElementIterator(storage);
    }

    @Override
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean removeAll(Collection<? extends Object> collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(Collection<? extends Object> collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return storage.length;
    }

    @Override
    public final Object[] toArray() {
        // Array conversion is left to AbstractWebElement.toArray, which receives this collection.
        return AbstractWebElement.toArray(this);
    }

    @Override
    public final String toString() {
        // Prints the raw signed longs, so a value of 2^63 shows as -9223372036854775808.
        return "ULongArray(storage=" + Arrays.toString(storage) + ")";
    }

    @Override
    public final <T> T[] toArray(T[] tArr) {
        AppUtilsKt2.checkParameterNotNull(tArr, "array");
        return AbstractWebElement.toArray(this, tArr);
    }
}
