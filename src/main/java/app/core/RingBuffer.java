/*
 * A circular array: start is the oldest slot and count is how many slots are filled, so entry i
 * lives in slot (start + i) % capacity.
 */
package app.core;

/** Fixed-capacity list: adding to a full buffer drops the oldest entry. Index 0 is the oldest. */
public final class RingBuffer {
    public final Object[] items;
    public int start;
    public int count;

    public RingBuffer(int capacity) {
        this.items = new Object[capacity];
    }

    public final int size() {
        return count;
    }

    public final void add(Object item) {
        int capacity = items.length;
        // With zero capacity every add is dropped, which also avoids a modulo by zero.
        if (capacity == 0) {
            return;
        }
        if (count < capacity) {
            items[(start + count) % capacity] = item;
            count++;
        } else {
            // For example, capacity 3 holding a, b, c with start 0: adding d writes slot 0 and
            // sets start to 1, so get(0) returns b.
            items[start] = item;
            start = (start + 1) % capacity;
        }
    }

    public final Object get(int index) {
        if (index < 0 || index >= count) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + count);
        }
        return items[(start + index) % items.length];
    }

    public final void clear() {
        // Clears the slots so that dropped entries can be garbage-collected.
        java.util.Arrays.fill(items, null);
        start = 0;
        count = 0;
    }
}
