/*
 * Iterable whose iterator() behaviour is picked by kind, with the source and the second object
 * cast differently per kind. Kind 2 turns the source into a list with toList and sorts it on every
 * iterator() call. Kind 3 is the variant built by the two-argument constructor.
 */
package app.core;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Lambda;

public final class SequenceIterable implements PendingRefresh0
{
    public final int kind;
    public final Object source;
    /**
     * Used as a LambdaDispatcher5 for kind 0, a Comparator for kind 2 and a Lambda for kind 3.
     */
    public final Object comparator;

    public SequenceIterable( final Object source, final int kind, final Object comparator) {
        this.kind = kind;
        this.source = source;
        this.comparator = comparator;
    }

    @Override
    public final Iterator iterator() {
        switch ( kind) {
            case 0: {
                return new NestedIterator(new FilterIterator((FilteredIterable)source), (LambdaDispatcher5)comparator);
            }
            case 1: {
                return new SetIterator(this);
            }
            case 2: {
                final List mutable = LineSequences.toList((FilteredIterable)source);
                ListSortKt.sortWith(mutable, (Comparator)comparator);
                return mutable.iterator();
            }
            case 3: {
                return new FilterIterator(this);
            }
            default: {
                return new MappingIterator(this);
            }
        }
    }

    public SequenceIterable( final PendingRefresh0 source, final UnaryFunction comparator) {
        this.kind = 3;
        this.source = source;
        this.comparator = (Lambda)comparator;
    }
}
