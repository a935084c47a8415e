/*
 * ListEdit that represents an insertion carrying a list of items. Equality, hashing and text form
 * depend only on that list, so two inserts holding equal lists compare equal.
 */
package app.core;

import java.util.List;

public final class InsertItems implements ListEdit {
    public final List items;

    public InsertItems(List items) {
        this.items = items;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InsertItems)) {
            return false;
        }
        InsertItems insert = (InsertItems) other;
        // Lists are compared with objectsEqual, which follows the list's own element-wise equals.
        if (!AppUtilsKt2.objectsEqual(items, insert.items)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Items must be non-null here, since hashCode is called on the list directly.
        return items.hashCode();
    }

    @Override
    public final String toString() {
        return "Insert(items=" + items + ")";
    }
}
