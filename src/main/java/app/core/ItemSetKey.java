/*
 * Key combining a set of items with an optional owning launcher; equality compares both parts, and
 * EMPTY holds a set built from an empty list with no owner.
 */
package app.core;

import java.util.ArrayList;
import java.util.Set;

public final class ItemSetKey {
    public static final ItemSetKey EMPTY = new ItemSetKey(CollectionHelpers.toSet(new ArrayList()), null);
    public final Set items;
    public final CoroutineLauncher owner;

    public ItemSetKey(Set items, CoroutineLauncher owner) {
        this.items = items;
        this.owner = owner;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ItemSetKey)) {
            return false;
        }
        ItemSetKey itemSetKey = (ItemSetKey) obj;
        return AppUtilsKt2.objectsEqual(itemSetKey.items, this.items) && AppUtilsKt2.objectsEqual(itemSetKey.owner, this.owner);
    }

    @Override
    public final int hashCode() {
        // Example: an empty set hashes to 0 by the Set contract, so EMPTY hashes to (0 + 1517) *
        // 41 = 62197, and a null owner adds 0.
        int hashCode = (this.items.hashCode() + 1517) * 41;
        CoroutineLauncher owner = this.owner;
        return hashCode + (owner != null ? owner.hashCode() : 0);
    }
}
