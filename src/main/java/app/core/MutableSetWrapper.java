/*
 * Presents a `HashSetStorage` as a `java.util.Set`. Both fields point at the same storage: reads
 * and queries go through `delegate`, and writes go through `mutableDelegate`, so every write is
 * seen by later reads. The bulk operations return whether anything changed by comparing the
 * storage size before and after. `retainAll` works directly on the storage's slot array and
 * metadata groups, removing entries in place. `equals`, `hashCode` and `toString` forward to the
 * storage.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class MutableSetWrapper implements ExtraProvider, Set, KMappedMarker {
    public final HashSetStorage delegate;
    public final HashSetStorage mutableDelegate;

    public MutableSetWrapper(HashSetStorage hashSetStorage) {
        this.delegate = hashSetStorage;
        this.mutableDelegate = hashSetStorage;
    }

    @Override
    public final boolean add(Object element) {
        return this.mutableDelegate.addElement(element);
    }

    @Override
    public final boolean addAll(Collection elements) {
        AppUtilsKt2.checkParameterNotNull(elements, "elements");
        HashSetStorage hashSetStorage = this.mutableDelegate;
        int i = hashSetStorage.size;
        Iterator it = elements.iterator();
        while (it.hasNext()) {
            hashSetStorage.insertElement(it.next());
        }
        return i != hashSetStorage.size;
    }

    @Override
    public final void clear() {
        this.mutableDelegate.clearAll();
    }

    @Override
    public final boolean contains(Object element) {
        return this.delegate.containsElement(element);
    }

    @Override
    public final boolean containsAll(Collection elements) {
        AppUtilsKt2.checkParameterNotNull(elements, "elements");
        Iterator it = elements.iterator();
        while (it.hasNext()) {
            if (!this.delegate.containsElement(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (MutableSetWrapper.class != obj.getClass()) {
                return false;
            }
            MutableSetWrapper mutableSetWrapper = (MutableSetWrapper) obj;
            if (AppUtilsKt2.objectsEqual(this.delegate, mutableSetWrapper.delegate)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new SetIterator(this);
    }

    @Override
    public final boolean remove(Object element) {
        return this.mutableDelegate.removeElement(element);
    }

    @Override
    public final boolean removeAll(Collection elements) {
        AppUtilsKt2.checkParameterNotNull(elements, "elements");
        Iterable iterable = (Iterable) elements;
        HashSetStorage hashSetStorage = this.mutableDelegate;
        hashSetStorage.getClass();
        int i = hashSetStorage.size;
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            hashSetStorage.discardElement(it.next());
        }
        return i != hashSetStorage.size;
    }

    @Override
    public final boolean retainAll(Collection elements) {
        AppUtilsKt2.checkParameterNotNull(elements, "elements");
        HashSetStorage hashSetStorage = this.mutableDelegate;
        hashSetStorage.getClass();
        Object[] objArr = hashSetStorage.elements;
        int i = hashSetStorage.size;
        long[] jArr = hashSetStorage.metadata;
        // `length` is the index of the last metadata group scanned, so the groups run from 0
        // through `length` inclusive.
        int length = jArr.length - 2;
        if (length >= 0) {
            int i2 = 0;
            // scan each metadata group; a low byte below 0x80 marks an occupied slot
            while (true) {
                long j = jArr[i2];
                // Groups that fail this bit test are skipped whole. Otherwise each of the group's
                // byte slots is examined from the low byte upward.
                if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                    // Every group before the last gives 8 slots. For the last group, `i2 - length`
                    // is 0 and `~0 >>> 31` is 1, so it gives 7.
                    int i3 = 8 - ((~(i2 - length)) >>> 31);
                    for (int i4 = 0; i4 < i3; i4++) {
                        if ((255 & j) < 128) {
                            // Slot index is group × 8 plus the byte position. For example, group 2
                            // and byte 3 give slot 19.
                            int i5 = (i2 << 3) + i4;
                            // Each occupied slot whose element is not in the argument is removed
                            // in place while the scan continues. The membership check goes through
                            // `Iterable`.
                            if (!CollectionUtils.containsElement((Iterable) elements, objArr[i5])) {
                                hashSetStorage.removeAt(i5);
                            }
                        }
                        j >>= 8;
                    }
                    // A group with fewer than 8 slots is the last one, so the scan ends here.
                    if (i3 != 8) {
                        break;
                    }
                }
                if (i2 == length) {
                    break;
                }
                i2++;
            }
        }
        return i != hashSetStorage.size;
    }

    @Override
    public final int size() {
        return this.delegate.size;
    }

    @Override
    public final Object[] toArray() {
        return AbstractWebElement.toObjectArray(this);
    }

    public final String toString() {
        return this.delegate.toString();
    }

    @Override
    public final Object[] toArray(Object[] array) {
        AppUtilsKt2.checkParameterNotNull(array, "array");
        return AbstractWebElement.toTypedArray(this, array);
    }
}
