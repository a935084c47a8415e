/*
 * Builds IntListBuffer instances: EMPTY is a shared list with zero capacity, and of copies its
 * arguments into a new list.
 */
package app.core;

public abstract class IntLists {
    public static final IntListBuffer EMPTY = new IntListBuffer(0);

    public static final IntListBuffer of(int... values) {
        IntListBuffer list = new IntListBuffer(values.length);
        int i = list.size;
        if (i < 0) {
            AppHelpers4.throwIndexOutOfBounds("");
            throw null;
        }
        if (values.length != 0) {
            // For of(4, 7): capacity 2 and size 0, so nothing shifts; the values land at indices 0
            // and 1 and size becomes 2. With no arguments, the list stays empty.
            list.ensureCapacity(values.length + i);
            int[] iArr = list.elements;
            int i2 = list.size;
            if (i != i2) {
                ArrayUtils.copyRange(iArr, iArr, values.length + i, i, i2);
            }
            ArrayUtils.copyInto(values, iArr, i, 0, values.length);
            list.size += values.length;
        }
        return list;
    }
}
