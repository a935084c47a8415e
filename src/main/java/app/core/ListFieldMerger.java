/*
 * Manages List fields stored at raw offsets inside message objects, which are read and written
 * through UnsafeMemory. clearField freezes the list at an offset, and putReference merges another
 * message's list into this one. readList and mutableListAt make sure the stored list can be
 * written before callers add to it. mutableListAt is the shared step: it replaces an empty list
 * with a new one of the same family, and copies a read-only non-empty list with extra capacity.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListFieldMerger extends MemoryAccessor {
    /**
     * Runtime class of the wrapper returned by Collections.unmodifiableList, used to spot lists
     * that are already read-only.
     */
    public static final Class<?> UNMODIFIABLE_LIST_CLASS;

    static {
        Class<?> cls = Collections.unmodifiableList(Collections.emptyList()).getClass();
        UNMODIFIABLE_LIST_CLASS = cls;
    }

    @Override
    public final void clearField(Object message, long offset) {
        List list = (List) UnsafeMemory.instance.getObject(message, offset);
        List unmodifiableList;
        // A HistoryList is swapped for its copy. A list that is already an unmodifiable wrapper is
        // left as it is.
        if (list instanceof HistoryList) {
            unmodifiableList = ((HistoryList) list).copy();
        } else if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
            return;
        } else {
            // A list with both markers is cast to ProtoListState and frozen in place by clearing
            // its mutable flag, so nothing new is stored. When the flag is already false, nothing
            // changes.
            if ((list instanceof ImmutableListMarker) && (list instanceof ListCopyable)) {
                ProtoListState protoListState = (ProtoListState) ((ListCopyable) list);
                if (protoListState.mutable) {
                    protoListState.mutable = false;
                    return;
                }
                return;
            }
            // Any other list, such as an ArrayList, is wrapped read-only and written back.
            unmodifiableList = Collections.unmodifiableList(list);
        }
        UnsafeMemory.putObject(offset, message, unmodifiableList);
    }

    @Override
    public final void putReference(long offset, Object message, Object other) {
        List merged;
        List list = (List) UnsafeMemory.instance.getObject(other, offset);
        // message's list is made writable with room for other's size. If message's list was empty,
        // other's list object itself is stored, so both messages share it and the fresh empty list
        // is dropped. Example: [a] merged with [b, c] gives [a, b, c].
        List mutableListAt = mutableListAt(offset, message, list.size());
        int size = mutableListAt.size();
        int size2 = list.size();
        if (size > 0 && size2 > 0) {
            mutableListAt.addAll(list);
        }
        if (size > 0) {
            merged = mutableListAt;
        } else {
            merged = list;
        }
        UnsafeMemory.putObject(offset, message, merged);
    }

    @Override
    public final List readList(Object message, long offset) {
        // Empty lists get a new list with capacity 10. Read-only lists are copied with 10 spare
        // slots.
        return mutableListAt(offset, message, 10);
    }

    /** Returns the list stored at the offset, replacing it with a writable copy when needed. */
    public static List mutableListAt(long offset, Object message, int capacity) {
        List newList;
        List list = (List) UnsafeMemory.instance.getObject(message, offset);
        // An empty list becomes a new writable list of the given capacity. A HistoryList becomes a
        // LazyStringList, a marked list uses its own copyWithCapacity, and anything else becomes
        // an ArrayList. The new list is written back so later reads see it.
        if (list.isEmpty()) {
            if (list instanceof HistoryList) {
                newList = new LazyStringList(capacity);
            } else if ((list instanceof ImmutableListMarker) && (list instanceof ListCopyable)) {
                ListCopyable listCopyable = (ListCopyable) list;
                newList = listCopyable.copyWithCapacity(capacity);
            } else {
                newList = new ArrayList(capacity);
            }
            UnsafeMemory.putObject(offset, message, newList);
            return newList;
        } else {
            if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
                // The copy gets room for the extra elements: for example, 3 elements with capacity
                // 10 start at capacity 13.
                ArrayList arrayList = new ArrayList(list.size() + capacity);
                arrayList.addAll(list);
                UnsafeMemory.putObject(offset, message, arrayList);
                return arrayList;
            }
            if (list instanceof ArrayBackedList) {
                // ArrayBackedList contents are carried into a LazyStringList of the enlarged size.
                LazyStringList lazyStringList2 = new LazyStringList(list.size() + capacity);
                lazyStringList2.addAll((ArrayBackedList) list);
                UnsafeMemory.putObject(offset, message, lazyStringList2);
                return lazyStringList2;
            }
            if ((list instanceof ImmutableListMarker) && (list instanceof ListCopyable)) {
                ListCopyable listCopyable2 = (ListCopyable) list;
                // A marked list is copied only when its mutable flag is false. A mutable one falls
                // through and is returned unchanged, like any plain ArrayList.
                if (!((ProtoListState) listCopyable2).mutable) {
                    List copy = listCopyable2.copyWithCapacity(list.size() + capacity);
                    UnsafeMemory.putObject(offset, message, copy);
                    return copy;
                }
            }
        }
        return list;
    }

}
