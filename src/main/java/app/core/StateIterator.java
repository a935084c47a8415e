/*
 * A read-only iterator whose subclasses produce elements one at a time in computeNext. computeNext
 * must either store value and set state to 1, or set state to 2 to end. hasNext and next call
 * computeNext only when no element is waiting, and next hands the element over by resetting state
 * to 0.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class StateIterator implements Iterator, KMappedMarker {

    // 0: not ready, 1: ready, 2: done, 3: failed
    public int state = 0;
    public Object value;

    @Override
    public final boolean hasNext() {
        int localState = state;
        if (localState != 0) {
            if (localState != 1) {
                if (localState == 2) return false;
                throw new IllegalArgumentException(
                    "hasNext called when the iterator is in the FAILED state.");
            }
        } else {
            state = 3; // Stays FAILED unless computeNext() supplies a value.
            computeNext();
            // If computeNext set neither 1 nor 2, state stays 3: this call returns false and a
            // later hasNext throws IllegalArgumentException.
            if (state != 1) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object next() {
        Object result;
        int localState = state;
        if (localState == 1) {
            result = this.value;
            state = 0;
            return result;
        }
        if (localState == 2) throw new NoSuchElementException();
        // Unlike hasNext, next retries computeNext even from the failed state, and it throws
        // NoSuchElementException when no value comes.
        state = 3; // Stays FAILED unless computeNext() supplies a value.
        computeNext();
        if (state == 1) {
            result = this.value;
            state = 0;
            return result;
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only "
            + "collection");
    }

    public abstract void computeNext();
}
