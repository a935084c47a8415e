/*
 * Abstract base for immutable lists whose update methods return a new list instead of changing
 * this one. Bulk additions go through a builder from toBuilder, and the read methods here are
 * built on indexOf and listIterator.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class PersistentList extends ReadOnlyList implements List, Collection, KMappedMarker {
    public abstract PersistentList append(Object obj);

    @Override
    public final boolean contains(Object obj) {
        // Membership means indexOf returned something other than -1.
        return indexOf(obj) != -1;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        Iterable iterable = collection;
        // An empty collection is contained in any list; otherwise each element must be found, and
        // the check stops at the first miss.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            for (Object element : iterable) {
                if (!contains(element)) {
                    return false;
                }
            }
        }
        return true;
    }

    public abstract PersistentList insertAt(int i, Object obj);

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    /**
     * Copies into a fresh builder, adds every element in the collection's order and returns the
     * built result.
     */
    public PersistentList plusAll(Collection elements) {
        PersistentListBuilder builder = toBuilder();
        builder.addAll(elements);
        return builder.build();
    }

    public abstract PersistentList removeAt(int i);

    public abstract PersistentList removeWhere(CollectionPredicate p);

    public abstract PersistentList setAt(int i, Object obj);

    @Override
    public final List subList(int i, int i2) {
        // Returns a SubListView2 over this list between the two indices instead of a new
        // persistent list.
        return new SubListView2(this, i, i2);
    }

    public abstract PersistentListBuilder toBuilder();
}
