/*
 * One segment in a linked list of semaphore waiter slots. It holds an atomic array of
 * SemaphoreConstants.segmentSize slots, while Segment2 handles the id, the link to the previous
 * segment and the pointer count. Cancelling a slot writes the cancelled marker into it and then
 * calls markRemoved.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceArray;
import kotlin.coroutines.CoroutineContext;

public final class SemaphoreSegment extends Segment2 {
    public final AtomicReferenceArray slots = new AtomicReferenceArray(SemaphoreConstants.segmentSize);

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
    }

    @Override
    public int getSegmentSize() {
        return SemaphoreConstants.segmentSize;
    }

    @Override
    public void clearSlot(int index, CoroutineContext context) {
        // The marker replaces whatever waiter the slot held before the segment is marked.
        this.slots.set(index, SemaphoreConstants.cancelled);
        markRemoved();
    }

    public String toString() {
        // The text shows the segment id and its hashCode.
        StringBuilder sb = new StringBuilder("SemaphoreSegment[id=");
        long j = this.id;
        int iHashCode = hashCode();
        sb.append(j);
        sb.append(", hashCode=");
        sb.append(iHashCode);
        sb.append("]");
        return sb.toString();
    }
}
