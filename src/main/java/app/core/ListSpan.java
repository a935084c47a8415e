/*
 * Iterable view over one span of a SourceList: it reads the span's length from its first slot and
 * iterates the entries after that slot.
 */
package app.core;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ListSpan implements Iterable, KMappedMarker {
    public final int start;
    /**
     * Compared with the source's version, not used as a bound.
     */
    public final int end;
    public final SourceList source;

    public ListSpan(final SourceList source, final int start, final int end) {
        this.source = source;
        this.start = start;
        this.end = end;
    }

    @Override
    public Iterator iterator() {
        SourceList source = this.source;
        // The source was changed after this span was taken.
        if (source.version != this.end) {
            SpanArrays.throwConcurrentModification();
        }
        int spanEnd;
        int elementData = this.start;
        source.beginRead(elementData);
        // The slot at start holds the span's length; e.g. start 4 with length 3 gives an iterator
        // from 5 with end bound 7.
        int spanSize = SpanArrays.getSlot(source.slots, elementData);
        spanEnd = elementData + spanSize;
        final ListIterator2 listIterator2 = new ListIterator2(source, elementData + 1, spanEnd);
        return listIterator2;
    }
}
