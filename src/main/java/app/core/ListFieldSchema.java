/*
 * Accesses list fields at raw memory offsets, where each list carries a mutable flag: clearField
 * freezes a list, putReference merges, and readList returns a list that can be changed.
 */
package app.core;

import java.util.List;

public final class ListFieldSchema extends MemoryAccessor {
    @Override
    public final void clearField(Object message, long offset) {
        ((FlaggedList) ((GrowableList) UnsafeFields.ACCESSOR.getObject(message, offset))).mutable = false;
    }

    @Override
    public final void putReference(long offset, Object message, Object value) {
        ObjectAccessor accessor = UnsafeFields.ACCESSOR;
        GrowableList list = (GrowableList) accessor.getObject(message, offset);
        GrowableList otherList = (GrowableList) accessor.getObject(value, offset);
        int size = list.size();
        int size2 = otherList.size();
        // When both lists have items, a frozen list is first copied with room for both. If only
        // value has items, message ends up sharing value's list object itself.
        if (size > 0 && size2 > 0) {
            if (!((FlaggedList) list).mutable) {
                list = list.copyWithCapacity(size + size2);
            }
            list.addAll(otherList);
        }
        if (size > 0) {
            otherList = list;
        }
        UnsafeFields.putObject(offset, message, otherList);
    }

    @Override
    public final List readList(Object message, long offset) {
        GrowableList list = (GrowableList) UnsafeFields.ACCESSOR.getObject(message, offset);
        if (!((FlaggedList) list).mutable) {
            int size = list.size();
            // An empty frozen list is replaced by a copy with capacity 10, and a list of 4 by one
            // with capacity 8; the copy is stored back so later reads see it.
            GrowableList copy = list.copyWithCapacity(size == 0 ? 10 : size * 2);
            UnsafeFields.putObject(offset, message, copy);
            return copy;
        }
        return list;
    }
}
