/*
 * Wraps a set of selected ids as a value. Equality and hash delegate to the LinkedHashSet, so two
 * selections with the same members are equal whatever their insertion order. It prints as
 * Selected(ids=[...]).
 */
package app.core;

import java.util.LinkedHashSet;

public final class SelectedIds {
    public final LinkedHashSet ids;

    public SelectedIds(LinkedHashSet linkedHashSet) {
        this.ids = linkedHashSet;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectedIds)) {
            return false;
        }
        SelectedIds selectedIds = (SelectedIds) obj;
        return this.ids.equals(selectedIds.ids);
    }

    public final int hashCode() {
        return this.ids.hashCode();
    }

    public final String toString() {
        return "Selected(ids=" + this.ids + ')';
    }
}
