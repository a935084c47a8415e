/*
 * Creates one shared composition local, defaultFilter, and a null-tolerant membership test on a
 * value's range set.
 */
package app.core;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class DefaultFilters {
    public static final ProvidableCompositionLocal defaultFilter;

    static {
        ValueFactory factory = new ValueFactory(6);
        ValuePolicy policy = ValuePolicy.DEFAULT;
        // Structural equality means consumers are only notified when a provided value changes by
        // equals. A ValueFactory(6) supplies the value used when nothing is provided.
        defaultFilter = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), factory);
    }

    /**
     * Returns false when value is null or its range set is null; otherwise the answer comes from
     * RangeSet.contains.
     */
    public static final boolean contains(DurationValue2 value, long key) {
        if (value != null) {
            RangeSet rangeSet = value.getRangeSet();
            if (rangeSet != null) {
                return rangeSet.contains(key);
            }
        }
        return false;
    }
}
