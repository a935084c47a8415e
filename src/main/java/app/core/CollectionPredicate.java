/*
 * Function object whose result depends on kind: kinds 0 and 1 both return whether the collection
 * contains the argument, and any other kind casts the argument to a List, keeps only elements also
 * in the collection, and returns whether the list changed.
 */
package app.core;

import java.util.Collection;
import java.util.List;

public final class CollectionPredicate implements UnaryFunction {
    public final int kind;
    public final Collection collection;

    public CollectionPredicate(int i, Collection collection) {
        this.kind = i;
        this.collection = collection;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(this.collection.contains(obj));
            case 1:
                return Boolean.valueOf(this.collection.contains(obj));
            default:
                return Boolean.valueOf(((List) obj).retainAll(this.collection));
        }
    }
}
