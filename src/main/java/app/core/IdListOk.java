/*
 * Success result wrapping an ArrayList of ids, with equality and hash taken from the list. Two
 * results match when their lists hold equal elements in the same order.
 */
package app.core;

import java.util.ArrayList;

public final class IdListOk implements ResultWithIds {
    public final ArrayList ids;

    public IdListOk(ArrayList arrayList) {
        // Keeps the caller's list itself, so later changes to it show here and shift hashCode.
        this.ids = arrayList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IdListOk)) {
            return false;
        }
        if (!this.ids.equals(((IdListOk) obj).ids)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.ids.hashCode();
    }

    public final String toString() {
        return FormatUtils.appendListField(")", new StringBuilder("Ok(ids="), this.ids);
    }
}
