/*
 * Helpers over a flat int array in which each record takes five consecutive ints, so record i
 * starts at index i * 5. A binary search finds positions in a list of Location entries kept in
 * order of index.
 */
package app.core;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public abstract class SpanArrays {
    public static final int getSlot3(int[] slots, int i) {
        // Reads field 3 of record i; for example, i = 2 reads slots[13].
        return slots[(i * 5) + 3];
    }

    public static final int findInsertionIndex(ArrayList arrayList, int i, int i2) {
        int index = binarySearchIndex(arrayList, i, i2);
        if (index < 0) {
            // Turns a miss back into its insertion point; for example, a search result of -3 gives
            // 2.
            return -(index + 1);
        }
        return index;
    }

    public static final int countBits(int[] slots, int i) {
        int i2 = i * 5;
        // Counts the set bits left in field 1 after an arithmetic right shift by 28, then adds
        // field 4.
        return Integer.bitCount(slots[i2 + 1] >> 28) + slots[i2 + 4];
    }

    public static final void setFlags(int[] slots, int i, int i2) {
        int i3 = (i * 5) + 1;
        // Keeps the top six bits of the slot and replaces the rest.
        slots[i3] = (slots[i3] & (-67108864)) | i2;
    }

    public static final void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    // Returns the found position, or -(insertion point + 1) when absent.
    public static final int binarySearchIndex(ArrayList locations, int first, int size) {
        int low = 0;
        int high = locations.size() - 1;
        while (true) {
            if (low > high) {
                return -(low + 1);
            }
            // The unsigned shift halves the sum without going negative even if high + low
            // overflows.
            int mid = (high + low) >>> 1;
            int index = ((Location) locations.get(mid)).index;
            // A negative index counts from the end; for example, with size 10 an index of -3 is
            // compared as 7.
            if (index < 0) {
                index += size;
            }
            int comparison = AppUtilsKt2.compareInts(index, first);
            if (comparison < 0) {
                low = mid + 1;
            } else {
                if (comparison <= 0) {
                    return mid;
                }
                high = mid - 1;
            }
        }
    }
}
