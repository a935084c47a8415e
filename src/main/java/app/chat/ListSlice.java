/*
 * Exposes the `[fromIndex, toIndex)` range of a `SourceList` as a list. `get` shifts indexes by
 * `offset` into `source`, and `subList` builds a new slice over the same source, so slices of
 * slices never chain.
 */
package app.chat;

import java.util.List;

public final class ListSlice extends O {
    public final SourceList source;
    public final int offset;
    public final int _length;

    public ListSlice(SourceList List, int fromIndex, int toIndex) {
        super();
        this.source = List;
        this.offset = fromIndex;
        // The range is checked against the source's current `c()` before the length is stored.
        UrlUtilsKt.checkRange(fromIndex, toIndex, List.c());
        this._length = toIndex - fromIndex;
    }

    @Override
    public final int c() {
        return this._length;
    }

    @Override
    public final Object get(int index) {
        UrlUtilsKt.checkIndex(index, this._length);
        return this.source.get(this.offset + index);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        UrlUtilsKt.checkRange(fromIndex, toIndex, this._length);
        SourceList sourceList = this.source;
        int i = this.offset;
        // Offsets add up. With `offset` 2, `subList(1, 3)` checks 1..3 against `_length`, then
        // covers source indexes 3 to 5.
        return new ListSlice(sourceList, fromIndex + i, i + toIndex);
    }
}
