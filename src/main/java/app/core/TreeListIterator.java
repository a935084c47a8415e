/*
 * Bidirectional list iterator over a TreeVectorBuilder, whose elements sit in a trie under root
 * followed by a tail array. A TrieIterator walks the trie part while the tail is indexed directly.
 * Each operation first checks the builder's modification count against the one captured at
 * creation or after this iterator's last change; add, remove and set refresh that count and
 * rebuild the trie walker.
 */
package app.core;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

public final class TreeListIterator extends IndexedListIterator {
    public TrieIterator leaf;
    public int expectedModCount;
    /**
     * -1 means no element is eligible for remove or set; next and previous set it, add and remove
     * reset it.
     */
    public int lastReturned;
    public final TreeVectorBuilder tree;

    public TreeListIterator(TreeVectorBuilder tree, int start) {
        super(start, tree.currentSize());
        this.tree = tree;
        this.expectedModCount = tree.getModCount();
        this.lastReturned = -1;
        updateLeaf();
    }

    public final void checkForComodification() {
        if (this.expectedModCount != this.tree.getModCount()) {
            throw new ConcurrentModificationException();
        }
    }

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        checkForComodification();
        int i = this.index;
        TreeVectorBuilder builder = this.tree;
        builder.add(i, obj);
        this.index++;
        this.size = builder.currentSize();
        this.expectedModCount = builder.getModCount();
        this.lastReturned = -1;
        updateLeaf();
    }

    public final void updateLeaf() {
        TreeVectorBuilder builder = this.tree;
        Object[] objArr = builder.root;
        if (objArr == null) {
            this.leaf = null;
            return;
        }
        int i = builder.totalSize;
        // Counts elements held in the trie: all but the tail, in multiples of 32. For totalSize
        // 70, 69 & -32 gives 64 and the tail holds 6; for 64 it gives 32, leaving a full tail of
        // 32.
        int rootSize = (i - 1) & (-32);
        int i2 = this.index;
        // Indices past the trie are clamped to its end, so the walker rests there while the
        // iterator is in the tail.
        if (i2 > rootSize) {
            i2 = rootSize;
        }
        // One level per 5 bits of shift, so rootShift 5 gives height 2.
        int i3 = (builder.rootShift / 5) + 1;
        TrieIterator trieIterator = this.leaf;
        if (trieIterator == null) {
            this.leaf = new TrieIterator(objArr, i2, rootSize, i3);
            return;
        }
        trieIterator.index = i2;
        trieIterator.size = rootSize;
        trieIterator.height = i3;
        if (trieIterator.path.length < i3) {
            trieIterator.path = new Object[i3];
        }
        trieIterator.path[0] = objArr;
        // At the trie's end the path is filled for the last element, index - 1, and atEnd marks
        // that the walker has nothing further.
        int i4 = i2 == rootSize ? 1 : 0;
        trieIterator.atEnd = i4 != 0;
        trieIterator.fillPath(i2 - i4, 1);
    }

    @Override // java.util.Iterator
    public final Object next() {
        checkForComodification();
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int i = this.index;
        this.lastReturned = i;
        TrieIterator trieIterator = this.leaf;
        TreeVectorBuilder builder = this.tree;
        // No root means every element is in the tail, so the iterator index is the tail index.
        if (trieIterator == null) {
            Object[] objArr = builder.tail;
            this.index = i + 1;
            return objArr[i];
        }
        if (trieIterator.hasNext()) {
            this.index++;
            return trieIterator.next();
        }
        Object[] objArr2 = builder.tail;
        int i2 = this.index;
        this.index = i2 + 1;
        // Trie exhausted: tail slots start after the trie's size elements, so index 66 with size
        // 64 reads tail[2].
        return objArr2[i2 - trieIterator.size];
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        checkForComodification();
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int i = this.index;
        this.lastReturned = i - 1;
        TrieIterator trieIterator = this.leaf;
        TreeVectorBuilder builder = this.tree;
        if (trieIterator == null) {
            Object[] objArr = builder.tail;
            int i2 = i - 1;
            this.index = i2;
            return objArr[i2];
        }
        int i3 = trieIterator.size;
        // If the element before index lies beyond the trie it is read from the tail; otherwise the
        // trie walker steps back.
        if (i > i3) {
            Object[] objArr2 = builder.tail;
            int i4 = i - 1;
            this.index = i4;
            return objArr2[i4 - i3];
        }
        this.index = i - 1;
        return trieIterator.previous();
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final void remove() {
        checkForComodification();
        int i = this.lastReturned;
        if (i == -1) {
            throw new IllegalStateException();
        }
        TreeVectorBuilder builder = this.tree;
        builder.removeAt(i);
        int i2 = this.lastReturned;
        // After next, lastReturned is index - 1, so index moves back one to stay before the same
        // following element; after previous, lastReturned equals index and nothing shifts.
        if (i2 < this.index) {
            this.index = i2;
        }
        this.size = builder.currentSize();
        this.expectedModCount = builder.getModCount();
        this.lastReturned = -1;
        updateLeaf();
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        checkForComodification();
        int i = this.lastReturned;
        if (i == -1) {
            throw new IllegalStateException();
        }
        TreeVectorBuilder builder = this.tree;
        builder.set(i, obj);
        // lastReturned is kept, so set may be repeated; the count is re-read so that, if set
        // changed it, this iterator's own write is not reported as concurrent modification.
        this.expectedModCount = builder.getModCount();
        updateLeaf();
    }
}
