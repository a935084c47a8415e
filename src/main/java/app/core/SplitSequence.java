/*
 * Holds an input sequence together with a start index, a limit and a matcher function. Each call
 * to iterator builds a fresh RangeIterator over this object, so the sequence can be walked more
 * than once.
 */
package app.core;

import java.util.Iterator;
import kotlin.jvm.functions.Function2;

public final class SplitSequence implements ItemSequence {
    public final CharSequence input;
    public final int startIndex;
    public final int limit;
    public final Function2 matcher;

    public SplitSequence(CharSequence input, int startIndex, int limit, Function2 matcher) {
        AppUtilsKt2.checkParameterNotNull(input, "input");
        this.input = input;
        this.startIndex = startIndex;
        this.limit = limit;
        this.matcher = matcher;
    }

    @Override
    public final Iterator iterator() {
        return new RangeIterator(this);
    }
}
