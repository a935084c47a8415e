/*
 * Shared base for iterators over ObjectHashMap. index walks the slots, lastReturned remembers the
 * slot for remove, and expectedModCount detects changes made outside the iterator. getShortAt
 * reads the same fields differently: map as a ByteBuffer, lastReturned as the start offset and
 * expectedModCount as the length. The no-argument constructor also creates the shared AppHelpers5
 * instance when none exists yet.
 */
package app.core;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

public abstract class HashMapIteratorBase {
    public int index;
    public int lastReturned;
    public int expectedModCount;
    public Object map;

    public HashMapIteratorBase() {
        if (AppHelpers5.instance == null) {
            AppHelpers5.instance = new AppHelpers5(17);
        }
    }

    public HashMapIteratorBase(int i) {
    }

    public int getShortAt(int i) {
        // Reads the short at lastReturned + i; any i at or past expectedModCount reads as 0.
        return i < this.expectedModCount ? ((ByteBuffer) this.map).getShort(this.lastReturned + i) : 0;
    }

    public void checkForComodification() {
        if (((ObjectHashMap) this.map).modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    public void skipEmptySlots() {
        while (true) {
            int i = this.index;
            ObjectHashMap objectHashMap = (ObjectHashMap) this.map;
            // A negative hash marks a slot with no entry, so such slots are skipped; the scan
            // stops at size.
            if (i >= objectHashMap.size || objectHashMap.hashes[i] >= 0) {
                return;
            } else {
                this.index = i + 1;
            }
        }
    }

    public boolean hasNext() {
        return this.index < ((ObjectHashMap) this.map).size;
    }

    public void remove() {
        checkForComodification();
        // lastReturned is -1 before the first next and after each remove, so two removes in a row
        // fail.
        if (this.lastReturned == -1) {
            throw new IllegalStateException("Call next() before removing element from the iterator.");
        }
        ObjectHashMap objectHashMap = (ObjectHashMap) this.map;
        objectHashMap.prepareForRemoval();
        objectHashMap.removeAt(this.lastReturned);
        this.lastReturned = -1;
        // The iterator's own removal changes modCount, so the iterator resyncs to stay usable.
        this.expectedModCount = objectHashMap.modCount;
    }
}
