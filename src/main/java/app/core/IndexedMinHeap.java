/*
 * Binary min-heap of long keys that hands out stable integer handles for its entries. keys and
 * valueIndex are parallel arrays indexed by heap position, and heapIndex maps a handle back to its
 * heap position. Free handles form a list chained through heapIndex, starting at freeHead, and
 * swap keeps both mappings in step.
 */
package app.core;

public final class IndexedMinHeap {
    public long[] keys;
    public int[] valueIndex;
    public int[] heapIndex;
    public int size;
    public int freeHead;

    public final int insert(final long key) {
        // keys and valueIndex double once size reaches their length, for example from 4 to 8 when
        // the fifth key arrives. They must start non-empty, since doubling a length of zero gives
        // zero.
        final int currentLastSlot = this.size + 1;
        final long[] oldKeys = this.keys;
        final int capacity = oldKeys.length;
        if (currentLastSlot > capacity) {
            final int newCapacity = capacity * 2;
            final long[] nextKeys = new long[newCapacity];
            final int[] nextValueIndex = new int[newCapacity];
            ArrayUtils.copyLongs(oldKeys, nextKeys, 0, 0, oldKeys.length);
            ArrayUtils.copyInts(this.valueIndex, nextValueIndex, 0, 0, 14);
            this.keys = nextKeys;
            this.valueIndex = nextValueIndex;
        }
        final int keysSize = this.size;
        this.size = keysSize + 1;
        final int heapCapacity = this.heapIndex.length;
        if (this.freeHead >= heapCapacity) {
            final int newCapacity = heapCapacity * 2;
            final int[] newHeapIndex = new int[newCapacity];
            // every free handle points to the next one
            for (int i = 0; i < newCapacity; i++) {
                newHeapIndex[i] = i + 1;
            }
            ArrayUtils.copyInts(this.heapIndex, newHeapIndex, 0, 0, 14);
            this.heapIndex = newHeapIndex;
        }
        final int handle = this.freeHead;
        final int[] heapIndex = this.heapIndex;
        // Pops the first free handle. A free slot of heapIndex holds the next free handle, and the
        // taken slot is then overwritten with the key's heap position.
        this.freeHead = heapIndex[handle];
        final long[] currentKeys = this.keys;
        currentKeys[keysSize] = key;
        this.valueIndex[keysSize] = handle;
        heapIndex[handle] = keysSize;
        // sift the new key up towards the root
        int i = keysSize;
        while (i > 0) {
            // Parent of heap index i: i=1 or 2 gives 0, and i=3 or 4 gives 1. The loop stops once
            // the parent's key is not greater than the new key, so equal keys are not swapped.
            final int parent = (i + 1 >> 1) - 1;
            if (AppUtilsKt2.compareLongs(currentKeys[parent], key) <= 0) {
                break;
            }
            this.swap(parent, i);
            i = parent;
        }
        return handle;
    }

    public final void swap(final int i, final int j) {
        final long[] keys = this.keys;
        final int[] valueIndex = this.valueIndex;
        final int[] heapIndex = this.heapIndex;
        final long key = keys[i];
        keys[i] = keys[j];
        keys[j] = key;
        final int value = valueIndex[i];
        final int moved = valueIndex[i] = valueIndex[j];
        valueIndex[j] = value;
        // The handles now at positions i and j get their heapIndex entries updated, so
        // heapIndex[valueIndex[p]] == p holds again for both positions.
        heapIndex[moved] = i;
        heapIndex[value] = j;
    }
}
