/*
 * Steps from first by step up to last inclusive, in either direction; the range is empty when step
 * points away from last.
 */
package app.core;

import java.util.NoSuchElementException;
import kotlin.ranges.IntProgressionIterator;

public final class IntRangeIterator extends IntProgressionIterator {
    public final int step;
    public final int last;
    public boolean hasNext;
    public int next;

    public IntRangeIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        boolean z = true;
        if (step > 0 ? first > last : first < last) {
            z = false;
        }
        this.hasNext = z;
        this.next = !z ? last : first;
    }

    @Override
    public final int nextInt() {
        // Iteration ends only when next equals last exactly, so last must be first plus a whole
        // number of steps. For example, first 1, last 5, step 2 yields 1, 3, 5, and an empty range
        // throws NoSuchElementException at once.
        int current = this.next;
        if (current != this.last) {
            this.next = this.step + current;
        } else {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }
            this.hasNext = false;
        }
        return current;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }
}
