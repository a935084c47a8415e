/*
 * Read-only window over a PersistentList, given by a start offset and a size. Reads are
 * bounds-checked against the window and shifted into the backing list.
 */
package app.core;

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentList;
import java.util.List;

public final class SubListView2 extends ReadOnlyList {
    public final PersistentList backingList;
    public final int offset;
    public final int size;

    public SubListView2(PersistentList persistentList, int fromIndex, int toIndex) {
        this.backingList = persistentList;
        this.offset = fromIndex;
        AppHelpers3.checkRangeBounds(fromIndex, toIndex, persistentList.getSize());
        this.size = toIndex - fromIndex;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final Object get(int index) {
        AppHelpers3.checkIndex(index, this.size);
        // Example: the window 2 to 7 on a list of 10 has size 5, and get(1) reads backing index 3.
        return this.backingList.get(this.offset + index);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        AppHelpers3.checkRangeBounds(fromIndex, toIndex, this.size);
        int start = this.offset;
        // A sub-view of a sub-view points at the backing list directly with the offsets added, so
        // no chain of views builds up.
        return new SubListView2(this.backingList, fromIndex + start, toIndex + start);
    }
}
