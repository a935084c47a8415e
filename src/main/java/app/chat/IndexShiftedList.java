/*
 * List view over an ArrayList that translates each position through ListUtilsKt before touching
 * the backing list. get, set and removeAt use elementIndex and add uses insertionIndex, while size
 * and clear pass straight through. Iterators are IndexShiftedIterator instances over this view,
 * starting at the requested position.
 */
package app.chat;

import app.core.BaseList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

public final class IndexShiftedList extends BaseList {
    /**
     * Kept as passed, not copied, so edits made through the view and edits made directly to the
     * list are seen by both.
     */
    public final ArrayList backing;

    public IndexShiftedList(ArrayList arrayList) {
        this.backing = arrayList;
    }

    @Override
    public final void add(int i, Object obj) {
        this.backing.add(ListUtilsKt.insertionIndex(i, this), obj);
    }

    @Override
    public final int getSize() {
        return this.backing.size();
    }

    @Override
    public final void clear() {
        this.backing.clear();
    }

    @Override
    public final Object removeAt(int i) {
        return this.backing.remove(ListUtilsKt.elementIndex(i, this));
    }

    @Override
    public final Object get(int i) {
        return this.backing.get(ListUtilsKt.elementIndex(i, this));
    }

    @Override
    public final Iterator iterator() {
        return new IndexShiftedIterator(this, 0);
    }

    @Override
    public final ListIterator listIterator() {
        return new IndexShiftedIterator(this, 0);
    }

    @Override
    public final Object set(int i, Object obj) {
        return this.backing.set(ListUtilsKt.elementIndex(i, this), obj);
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new IndexShiftedIterator(this, i);
    }
}
