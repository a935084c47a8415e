/*
 * Stores objects by index in an AtomicReferenceArray that grows on demand. get returns null for
 * any index past the end. set beyond the end copies the old contents into a larger array and
 * publishes it through the volatile field.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GrowableSlotArray {
    private volatile AtomicReferenceArray<Object> array;

    public GrowableSlotArray(int initialSize) {
        this.array = new AtomicReferenceArray<>(initialSize);
    }

    public final int size() {
        return this.array.length();
    }

    public final Object get(int index) {
        // The field is read once into a local so the bounds check and the read use the same array
        // even if set swaps it meanwhile.
        AtomicReferenceArray<Object> atomicReferenceArray = this.array;
        if (index < atomicReferenceArray.length()) {
            return atomicReferenceArray.get(index);
        }
        return null;
    }

    public final void set(int index, SlotValue value) {
        AtomicReferenceArray<Object> atomicReferenceArray = this.array;
        int length = atomicReferenceArray.length();
        if (index < length) {
            atomicReferenceArray.set(index, value);
            return;
        }
        // The new size is the larger of index+1 and twice the old length: length 4 with index 5
        // gives 8, with index 20 gives 21.
        int requiredSize = index + 1;
        int newSize = length * 2;
        if (requiredSize < newSize) {
            requiredSize = newSize;
        }
        AtomicReferenceArray<Object> newArray = new AtomicReferenceArray<>(requiredSize);
        for (int i = 0; i < length; i++) {
            newArray.set(i, atomicReferenceArray.get(i));
        }
        newArray.set(index, value);
        this.array = newArray;
    }
}
