/*
 * Presents a p20 as a read-only iterator, passing each element of its source through the function
 * in p20's c field as the element is requested.
 */
package app.core;

import java.util.Iterator;

import app.core.Fm0;
import kotlin.jvm.functions.Function1;
import app.core.p20;
import app.core.ub1;

public final class MappingIterator implements Iterator, Fm0 {
    public final Iterator sourceIterator;
    public final p20 mapping;

    public MappingIterator(p20 sequenceIterable) {
        this.mapping = sequenceIterable;
        // The source iterator is fetched once here, so every call to next advances this same
        // iterator.
        this.sourceIterator = ((ub1) sequenceIterable.b).iterator();
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        return this.sourceIterator.hasNext();
    }

    @Override // java.util.Iterator
    public Object next() {
        return ((Function1) this.mapping.c).invoke(this.sourceIterator.next());
    }

    @Override // java.util.Iterator
    public void remove() {
        // Removal is always refused, whatever state the source is in.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
