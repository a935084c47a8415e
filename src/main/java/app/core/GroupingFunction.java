/*
 * Thunk with two behaviours chosen by kind. Kind 0 allocates an empty Object array with one slot
 * for each GroupSlot in the source array. Any other kind groups the IndexedEntry items of an
 * EntryList by a key built from each item's index and optional key. The groups are collected in a
 * SnapshotReader keyed by that value, which is then wrapped in GroupedValues.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class GroupingFunction implements Thunk {
    public final int kind;
    public final Object source;

    public GroupingFunction(int kind, Object obj) {
        this.kind = kind;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.source;
        switch (this.kind) {
            case 0:
                return new Object[((GroupSlot[]) obj).length];
            default:
                EntryList entryList = (EntryList) obj;
                // Created with the item count, and filled in the list's order.
                SnapshotReader snapshotReader = new SnapshotReader(entryList.items.size());
                ArrayList arrayList = entryList.items;
                int iSize = arrayList.size();
                for (int i = 0; i < iSize; i++) {
                    IndexedEntry indexedEntry = (IndexedEntry) arrayList.get(i);
                    Object entry = indexedEntry;
                    Object key = indexedEntry.key;
                    int index = indexedEntry.index;
                    // Items with a key are grouped under JoinedKey(index, key), and items without
                    // one under their boxed index. Two keyless items with the same index therefore
                    // land in one group.
                    Object joinedKey = key != null ? new JoinedKey(index, indexedEntry.key) : Integer.valueOf(index);
                    int iFindIndex = snapshotReader.findIndex(joinedKey);
                    boolean absent = iFindIndex < 0;
                    Object existing = absent ? null : snapshotReader.values[iFindIndex];
                    if ((existing instanceof List) && (existing instanceof KMappedMarker)) {
                        boolean isValueMarker = existing instanceof ValueMarker;
                    }
                    // A repeated key merges its values. The first repeat turns the single stored
                    // entry into a two-element ValueList, and later repeats append to that list.
                    // Example: entries A, B and C with one key end as ValueList [A, B, C].
                    if (existing != null) {
                        if (existing instanceof ValueList) {
                            ValueList valueList = (ValueList) existing;
                            valueList.add(entry);
                            entry = valueList;
                        } else {
                            Object[] emptyArray = ObjectArrays.EMPTY;
                            ValueList valueList2 = new ValueList(2);
                            valueList2.add(existing);
                            valueList2.add(entry);
                            entry = valueList2;
                        }
                    }
                    // A negative index encodes the insertion slot as its complement.
                    if (absent) {
                        // Example: findIndex returning -3 gives insertion slot 2.
                        int insertAt = ~iFindIndex;
                        snapshotReader.keys[insertAt] = joinedKey;
                        snapshotReader.values[insertAt] = entry;
                    } else {
                        // An existing key keeps its slot; only its value is replaced, with the
                        // merged list.
                        snapshotReader.values[iFindIndex] = entry;
                    }
                }
                return new GroupedValues(snapshotReader);
        }
    }
}
