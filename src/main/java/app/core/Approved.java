/*
 * Holds the list of approved items as an ApprovalResult case. Equality, hashing and text are all
 * based only on that list.
 */
package app.core;

import java.util.List;

public final class Approved extends ApprovalResult {
    public final List items;

    public Approved(List list) {
        super();
        // Rejecting a null list here lets equals, hashCode and toString use items without null
        // checks.
        AppUtilsKt2.checkParameterNotNull(list, "items");
        this.items = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Approved)) {
            return false;
        }
        Approved approved = (Approved) obj;
        if (!AppUtilsKt2.objectsEqual(this.items, approved.items)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final String toString() {
        return "Approved(items=" + this.items + ")";
    }
}
