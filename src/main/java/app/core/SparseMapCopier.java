/*
 * Builds a MapSnapshot from the table held by a MapStorage. Each occupied slot is copied into a
 * new table under the same key, with its value converted through the mapper obtained from the
 * Density scope and its owner and revision carried over. The keys seen are gathered in a separate
 * int list. Key 0 and the storage's root key are added to that list when a check on the source
 * table fails for them. The list is then sorted ascending before the snapshot is returned.
 */
package app.core;

import androidx.compose.ui.unit.Density;

import java.util.Arrays;

public final class SparseMapCopier implements SessionFactory {
    public final MapStorage source;

    public SparseMapCopier(MapStorage source) {
        this.source = source;
    }

    @Override
    public final MapSnapshot createSession(Density scope) {
        MapStorage valueHolder = this.source;
        dl0 mapState = (jG0) valueHolder.table;
        iG0 indexMapping = new iG0(mapState.e + 2);
        jG0 copy = new jG0(mapState.e);
        int[] keys = mapState.b;
        Object[] values = mapState.c;
        long[] metadata = mapState.a_4;
        // Each metadata long holds eight one-byte slots, and lastGroup is the array length minus
        // 2, so a metadata array shorter than 2 skips the scan entirely.
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long slot = metadata[group];
                // Skip groups in which every slot is empty
                if ((~slot << 7 & slot & 0x8080808080808080L) != 0x8080808080808080L) {
                    // Evaluates to 8 for every group before lastGroup and to 7 for lastGroup
                    // itself. With lastGroup 1, group 0 gives a difference of -1, whose complement
                    // 0 shifts to 0. Group 1 gives 0, whose complement -1 shifts to 1.
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int i = 0; i < slotCount; ++i) {
                        // A slot is occupied when the high bit of its control byte is clear
                        if ((slot & 0xFFL) < 128L) {
                            // Slot i of group g sits at array index g * 8 + i, so slot 3 of group
                            // 1 reads keys[11] and values[11].
                            int index = (group << 3) + i;
                            int key = keys[index];
                            FloatValueState entry = (FloatValueState) values[index];
                            indexMapping.a(key);
                            // Only the value is transformed; the source entry's owner and revision
                            // are kept in the new ValueEntry.
                            copy.h(key, new ValueEntry((FloatSeries) scope.mapper().invoke(entry.value), entry.owner, entry.revision));
                        }
                        // Moves the next slot's control byte into the low eight bits for the test
                        // above.
                        slot >>= 8;
                    }
                    // Only lastGroup yields fewer than 8 slots, so this ends the scan after that
                    // group.
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }

        // Key 0 is always part of the index list, inserted at the front
        if (!mapState.a(0)) {
            int size = indexMapping.b;
            if (size < 0) {
                AppHelpers4.throwIndexOutOfBounds("Index must be between 0 and size");
                throw null;
            }
            indexMapping.b(size + 1);
            int[] elements = indexMapping.a_4;
            int currentSize = indexMapping.b;
            if (currentSize != 0) {
                ArrayUtils.copyInto(elements, elements, 1, 0, currentSize);
            }
            // Writing 0 at position 0 after the copy places it ahead of the keys gathered in the
            // loop, until the sort below reorders the list.
            elements[0] = 0;
            indexMapping.b++;
        }
        if (!mapState.a(valueHolder.root)) {
            indexMapping.a(valueHolder.root);
        }
        int size = indexMapping.b;
        if (size != 0) {
            int[] sorted = indexMapping.a_4;
            AppUtilsKt2.checkParameterNotNull(sorted, "<this>");
            // Only the first size entries are sorted, so insertion order does not affect the
            // result: keys 7, 0, 3 come out as 0, 3, 7.
            Arrays.sort(sorted, 0, size);
        }
        return new MapSnapshot(indexMapping, copy, valueHolder.root, ThemeColors.progressIndicator);
    }
}
