/*
 * Presents an ArrayList through the ObjectList2 base. Each indexed operation checks its position
 * with CollectionUtils against this wrapper and then forwards to the delegate, so reads and writes
 * go straight to the wrapped list. Size comes from the delegate, and iterators are WrapperIterator
 * instances over this wrapper.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

public final class ArrayListWrapper extends ObjectList2 {
    public final ArrayList delegate;

    public ArrayListWrapper(ArrayList arrayList) {
        this.delegate = arrayList;
    }

    @Override
    public final int computeSize() {
        return this.delegate.size();
    }

    @Override
    public final void add(int i, Object obj) {
        // Insertion uses the add-position check, while get, set and removeAt use the access check.
        this.delegate.add(CollectionUtils.checkedPositionForAdd(i, this), obj);
    }

    @Override
    public final void clear() {
        this.delegate.clear();
    }

    @Override
    public final Object get(int i) {
        return this.delegate.get(CollectionUtils.checkedPositionForAccess(i, this));
    }

    @Override
    public final Iterator iterator() {
        return new WrapperIterator(this, 0);
    }

    @Override
    public final ListIterator listIterator() {
        return new WrapperIterator(this, 0);
    }

    @Override
    public final Object removeAt(int i) {
        return this.delegate.remove(CollectionUtils.checkedPositionForAccess(i, this));
    }

    @Override
    public final Object set(int i, Object obj) {
        return this.delegate.set(CollectionUtils.checkedPositionForAccess(i, this), obj);
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new WrapperIterator(this, i);
    }
}
