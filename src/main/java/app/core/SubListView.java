/*
 * A mutable List view over the slice [offset, offset + length) of a root MutableTaskList's backing
 * array, optionally nested inside a parent view. Every access first checks that the view's
 * modCount still equals the root's, and reads and set work directly on the shared array.
 * Structural changes take absolute indices and pass through the parent chain to the root. On the
 * way back each level adjusts its own length, and after inserts it re-reads the root's array.
 * Mutating calls throw UnsupportedOperationException while the root is read-only.
 */
package app.core;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class SubListView extends ObjectList2 implements RandomAccess, Serializable {
    /**
     * Shared with the root and replaced after each insert, because the root may swap its array.
     */
    public Object[] backing;
    /**
     * Absolute index in backing where this view starts; fixed for the view's lifetime.
     */
    public final int offset;
    public int length;
    /**
     * Null when the view sits directly on the root; otherwise changes are routed through this
     * enclosing view.
     */
    public final SubListView parent;
    public final MutableTaskList root;

    public SubListView(Object[] backing, int offset, int length, SubListView parent,
                       MutableTaskList root) {
        AppUtilsKt2.checkParameterNotNull(backing, "backing");
        AppUtilsKt2.checkParameterNotNull(root, "root");
        this.backing = backing;
        this.offset = offset;
        this.length = length;
        this.parent = parent;
        this.root = root;
        // Snapshot of the root's modification count; later calls throw
        // ConcurrentModificationException once they differ.
        this.modCount = MutableTaskList.modCountOf(root);
    }

    public static final int modCountOf(SubListView subListView) {
        return subListView.modCount;
    }

    @Override
    public final int computeSize() {
        checkForComodification();
        return this.length;
    }

    @Override
    public final boolean add(Object obj) {
        checkMutable();
        checkForComodification();
        // Appends at the absolute index just past the view's last element.
        insertElement(this.offset + this.length, obj);
        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        AppUtilsKt2.checkParameterNotNull(collection, "elements");
        checkMutable();
        checkForComodification();
        int size = collection.size();
        insertAll(this.offset + this.length, collection, size);
        // Returns false for an empty collection, but the insert path is still taken.
        return size > 0;
    }

    @Override
    public final Object removeAt(int i) {
        checkMutable();
        checkForComodification();
        int size = this.length;
        // Index is relative to the view and is shifted by offset before reaching the root; valid
        // range is 0 to length - 1.
        if (i >= 0 && i < size) {
            return removeElementAt(this.offset + i);
        }
        throw new IndexOutOfBoundsException(Strings.indexOutOfRange(i, size, "index: ", ", size: "));
    }

    @Override
    public final void clear() {
        checkMutable();
        checkForComodification();
        // Passes the absolute start and the view's length, so only this slice is removed from the
        // root.
        removeRangeInternal(this.offset, this.length);
    }

    @Override
    public final boolean equals(Object obj) {
        checkForComodification();
        if (obj != this) {
            if (obj instanceof List) {
                List list = (List) obj;
                // Element-wise comparison of this slice against any List.
                if (NodeUtils.rangeEquals(this.backing, this.offset, this.length, list)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        checkForComodification();
        int size = this.length;
        if (i >= 0 && i < size) {
            return this.backing[this.offset + i];
        }
        throw new IndexOutOfBoundsException(Strings.indexOutOfRange(i, size, "index: ", ", size: "));
    }

    @Override
    public final int hashCode() {
        checkForComodification();
        Object[] array = this.backing;
        int start = this.offset;
        int size = this.length;
        int hash = 1;
        // Same formula as List.hashCode: [1, 2] gives (31 * 1 + 1) * 31 + 2 = 994, and null
        // elements count as 0.
        for (int index = 0; index < size; index++) {
            Object obj = array[index + start];
            hash = (hash * 31) + (obj != null ? obj.hashCode() : 0);
        }
        return hash;
    }

    @Override
    public final int indexOf(Object obj) {
        checkForComodification();
        // The result is relative to the view, not to the backing array.
        for (int i = 0; i < this.length; i++) {
            if (AppUtilsKt2.objectsEqual(this.backing[this.offset + i], obj)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final boolean isEmpty() {
        checkForComodification();
        return this.length == 0;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        checkForComodification();
        int i = this.length - 1;
        while (true) {
            if (i < 0) {
                return -1;
            }
            if (AppUtilsKt2.objectsEqual(this.backing[this.offset + i], obj)) {
                return i;
            }
            i--;
        }
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    public final void checkForComodification() {
        if (MutableTaskList.modCountOf(this.root) != this.modCount) {
            throw new ConcurrentModificationException();
        }
    }

    public final void checkMutable() {
        if (this.root.readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * i is absolute. Each level bumps its modCount before delegating and shrinks its length by one
     * afterwards, so every enclosing view stays in step with the root.
     */
    public final Object removeElementAt(int i) {
        Object removed;
        this.modCount++;
        SubListView subListView = this.parent;
        if (subListView != null) {
            removed = subListView.removeElementAt(i);
        } else {
            MutableTaskList empty = MutableTaskList.EMPTY;
            removed = this.root.removeElementAt(i);
        }
        this.length--;
        return removed;
    }

    public final void removeRangeInternal(int i, int count) {
        // An empty range leaves this level's modCount unchanged, but the call still goes through
        // to the root.
        if (count > 0) {
            this.modCount++;
        }
        SubListView subListView = this.parent;
        if (subListView != null) {
            subListView.removeRangeInternal(i, count);
        } else {
            MutableTaskList empty = MutableTaskList.EMPTY;
            this.root.removeRangeInternal(i, count);
        }
        this.length -= count;
    }

    /**
     * From the call sites, z true keeps elements found in the collection (retainAll) and false
     * removes them (removeAll). modCount is bumped only if at least one element went, and length
     * shrinks by the count the root reports.
     */
    public final int batchRemove(int i, int count, Collection collection, boolean z) {
        int removedCount;
        SubListView subListView = this.parent;
        if (subListView != null) {
            removedCount = subListView.batchRemove(i, count, collection, z);
        } else {
            MutableTaskList empty = MutableTaskList.EMPTY;
            removedCount = this.root.batchRemove(i, count, collection, z);
        }
        if (removedCount > 0) {
            this.modCount++;
        }
        this.length -= removedCount;
        return removedCount;
    }

    @Override
    public final boolean remove(Object obj) {
        checkMutable();
        checkForComodification();
        int indexOf = indexOf(obj);
        if (indexOf >= 0) {
            // Only the first matching element is removed.
            removeAt(indexOf);
        }
        return indexOf >= 0;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        AppUtilsKt2.checkParameterNotNull(collection, "elements");
        checkMutable();
        checkForComodification();
        int start = this.offset;
        int size = this.length;
        if (batchRemove(start, size, collection, false) > 0) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        AppUtilsKt2.checkParameterNotNull(collection, "elements");
        checkMutable();
        checkForComodification();
        int start = this.offset;
        int size = this.length;
        if (batchRemove(start, size, collection, true) > 0) {
            return true;
        }
        return false;
    }

    @Override
    public final Object set(int i, Object obj) {
        checkMutable();
        checkForComodification();
        int size = this.length;
        // Overwrites in place without touching modCount, since the element count does not change.
        if (i >= 0 && i < size) {
            Object[] array = this.backing;
            int start = this.offset;
            Object previous = array[start + i];
            array[start + i] = obj;
            return previous;
        }
        throw new IndexOutOfBoundsException(
                Strings.indexOutOfRange(i, size, "index: ", ", size: "));
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        // Bounds are checked against this view's length. The new view's offset is absolute, so a
        // view at offset 2 with subList(1, 3) yields offset 3 and length 2.
        ColorConverter2.checkBounds(fromIndex, toIndex, this.length);
        return new SubListView(this.backing, this.offset + fromIndex, toIndex - fromIndex, this, this.root);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        AppUtilsKt2.checkParameterNotNull(array, "array");
        checkForComodification();
        // A too-small array is replaced by a copy of the slice with the same runtime array type;
        // otherwise the slice is copied into the given array.
        if (array.length < this.length) {
            Object[] copyOfRange = Arrays.copyOfRange(this.backing, this.offset,
                    this.length + this.offset, array.getClass());
            AppUtilsKt2.requireNonNullNamed(copyOfRange, "copyOfRange(...)");
            return copyOfRange;
        }
        ArrayUtils.copyTo(this.backing, array, 0, this.offset, this.length + this.offset);
        ListFactory2.terminate(this.length, array);
        return array;
    }

    @Override
    public final String toString() {
        checkForComodification();
        return NodeUtils.formatCollection(this.backing, this.offset, this.length, this);
    }

    @Override
    public final ListIterator listIterator(int i) {
        checkForComodification();
        int size = this.length;
        // Position length is allowed, placing the iterator after the last element.
        if (i >= 0 && i <= size) {
            return new SubListIterator(this, i);
        }
        throw new IndexOutOfBoundsException(
                Strings.indexOutOfRange(i, size, "index: ", ", size: "));
    }

    @Override
    public final void add(int i, Object obj) {
        checkMutable();
        checkForComodification();
        int size = this.length;
        if (i >= 0 && i <= size) {
            insertElement(this.offset + i, obj);
            return;
        }
        throw new IndexOutOfBoundsException(Strings.indexOutOfRange(i, size, "index: ", ","
                + " size: "));
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        AppUtilsKt2.checkParameterNotNull(collection, "elements");
        checkMutable();
        checkForComodification();
        int size = this.length;
        if (i >= 0 && i <= size) {
            int count = collection.size();
            insertAll(this.offset + i, collection, count);
            return count > 0;
        }
        throw new IndexOutOfBoundsException(
                Strings.indexOutOfRange(i, size, "index: ", ", size: "));
    }

    @Override
    public final Object[] toArray() {
        checkForComodification();
        Object[] array = this.backing;
        int start = this.offset;
        return ArrayUtils.copyOfRange(array, start, this.length + start);
    }

    // Insertions go through the parent chain down to the root, then pick up its possibly reallocated array
    public final void insertElement(int i, Object obj) {
        this.modCount++;
        SubListView subListView = this.parent;
        if (subListView != null) {
            subListView.insertElement(i, obj);
        } else {
            MutableTaskList empty = MutableTaskList.EMPTY;
            this.root.insertElement(i, obj);
        }
        this.backing = this.root.backing;
        this.length++;
    }

    /**
     * count comes from the caller's collection.size() and is added to length even when it is zero.
     */
    public final void insertAll(int i, Collection collection, int count) {
        this.modCount++;
        SubListView subListView = this.parent;
        if (subListView != null) {
            subListView.insertAll(i, collection, count);
        } else {
            MutableTaskList empty = MutableTaskList.EMPTY;
            this.root.insertAll(i, collection, count);
        }
        this.backing = this.root.backing;
        this.length += count;
    }
}
