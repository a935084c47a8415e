/*
 * Index reader over an ArrayList. Every kind does the same thing: it converts the Number argument
 * to an int, reads that element, and returns null. The element itself is never returned.
 * ArrayList.get throws IndexOutOfBoundsException when the index is outside 0 to size-1, so for a
 * three-element list an argument of 3 throws instead of returning null.
 */
package app.core;

import androidx.annotation.Nullable;

import java.util.ArrayList;

public final class ListIndexAccessor implements UnaryFunction {

    public final int kind;
    public final ArrayList list;

    public ListIndexAccessor(ArrayList arrayList, int kind) {
        this.kind = kind;
        this.list = arrayList;
    }

    @Override
    @Nullable
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                int index = ((Number) obj).intValue();
                this.list.get(index);
                return null;
            }
            case 1: {
                int index = ((Number) obj).intValue();
                this.list.get(index);
                return null;
            }
            case 2: {
                int index = ((Number) obj).intValue();
                this.list.get(index);
                return null;
            }
            default: {
                int index = ((Number) obj).intValue();
                this.list.get(index);
                return null;
            }
        }
    }
}
