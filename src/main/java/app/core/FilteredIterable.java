/*
 * Describes a lazy filtered view of another sequence. It stores only the source, the predicate and
 * whether matching or non-matching elements are kept, and each iterator call builds a fresh
 * FilterIterator over those fields.
 */
package app.core;

import java.util.Iterator;

public final class FilteredIterable implements LazySequence {

    public final LazySequence source;

    public final boolean keepMatching;

    public final UnaryFunction predicate;

    public FilteredIterable(LazySequence source, boolean keepMatching, UnaryFunction predicate) {
        // Only the predicate is null-checked; source is stored as given.
        AppUtilsKt2.checkParameterNotNull(predicate, "predicate");
        this.source = source;
        this.keepMatching = keepMatching;
        this.predicate = predicate;
    }

    @Override
    public final Iterator iterator() {
        return new FilterIterator(this);
    }
}
