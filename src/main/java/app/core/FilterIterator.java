/*
 * Lazily walks a source iterator in one of two modes, chosen by which constructor is used. Mode 0
 * (FilteredIterable) yields each element whose predicate result equals keepMatching and skips the
 * rest. Mode 1 (SequenceIterable) yields elements only while the predicate holds and stops for
 * good at the first element that fails. state caches the lookahead (-1 not yet looked, 1 nextItem
 * ready, 0 exhausted); hasNext and next both fill it on demand, so either can be called first.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class FilterIterator implements Iterator, KMappedMarker {
    public final int mode;
    public final Iterator iterator;
    public int state = -1;
    public Object nextItem;

    public final LazySequence sequence;

    /**
     * Consumes source elements until one matches; with keepMatching false this keeps the elements
     * the predicate rejects.
     */
    public void findNextMatching() {
        while (this.iterator.hasNext()) {
            Object next = this.iterator.next();
            FilteredIterable filteredSequence = (FilteredIterable) this.sequence;
            if (((Boolean) filteredSequence.predicate.invoke(next)).booleanValue() == filteredSequence.keepMatching) {
                this.nextItem = next;
                this.state = 1;
                return;
            }
        }
        this.state = 0;
    }

    public FilterIterator(FilteredIterable filteredSequence) {
        this.mode = 0;
        this.sequence = filteredSequence;
        this.iterator = filteredSequence.source.iterator();
    }


    /**
     * Reads at most one element, and a failing element ends iteration instead of being skipped.
     * For example, source 1, 2, 5, 3 with predicate x < 4 yields 1 and 2, and never 3.
     */
    public void findNextPredicate() {
        if (this.iterator.hasNext()) {
            Object next = this.iterator.next();
            if (((Boolean) ((UnaryFunction) ((Lambda) ((SequenceIterable) this.sequence).comparator)).invoke(next)).booleanValue()) {
                this.state = 1;
                this.nextItem = next;
                return;
            }
        }
        // Once 0 is set it is not reset, so later hasNext calls return false and next throws.
        this.state = 0;
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                if (this.state == -1) {
                    findNextMatching();
                }
                return this.state == 1;
            default:
                if (this.state == -1) {
                    findNextPredicate();
                }
                return this.state == 1;
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                if (this.state == -1) {
                    findNextMatching();
                }
                if (this.state == 0) {
                    throw new NoSuchElementException();
                }
                Object obj = this.nextItem;
                // Clears the held element and marks the lookahead stale, so the next call reads
                // from the source again.
                this.nextItem = null;
                this.state = -1;
                return obj;
            default:
                if (this.state == -1) {
                    findNextPredicate();
                }
                if (this.state == 0) {
                    throw new NoSuchElementException();
                }
                Object obj2 = this.nextItem;
                this.nextItem = null;
                this.state = -1;
                return obj2;
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0:
                // Both modes are read-only.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public FilterIterator(SequenceIterable sequence) {
        mode = 1;
        this.sequence = sequence;
        this.iterator = ((LazySequence) sequence.source).iterator();
    }
}
