package app.core;

public abstract class DefaultFilters {
    public static final PlaceholderKey defaultFilter;

    static {
        ValueFactory factory = new ValueFactory(6);
        ValuePolicy policy = ValuePolicy.DEFAULT;
        defaultFilter = new PlaceholderKey(factory, policy);
    }

    /**
     * Returns false when the value or its range set is null. Otherwise membership is decided by
     * the range set.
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
