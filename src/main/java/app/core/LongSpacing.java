/*
 * Immutable holder of five long values. Equality is checked field by field with
 * Color2.colorEquals, and a copy method uses the value 16 to keep an existing field.
 */
package app.core;

public final class LongSpacing {

    public final long first;

    public final long second;

    public final long third;

    public final long fourth;

    public final long fifth;

    public LongSpacing(long first, long second, long third, long fourth, long fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    // A value of 16L means "unspecified" and keeps the current value
    public final LongSpacing copy(long first, long second, long third, long fourth, long fifth) {
        // Example: copy(16, 5, 16, 16, 16) on (1, 2, 3, 4, 5) gives (1, 5, 3, 4, 5). The value 16
        // itself can never be set through copy, because it always means "keep".
        return
                new LongSpacing(
                        first != 16L ? first : this.first,
                        second != 16L ? second : this.second,
                        third != 16L ? third : this.third,
                        fourth != 16L ? fourth : this.fourth,
                        fifth != 16L ? fifth : this.fifth
                );
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Fields are compared in order, and the first one that differs returns false.
        if (other != null && other instanceof LongSpacing) {
            LongSpacing that = (LongSpacing) other;
            if (!Color2.colorEquals(this.first, that.first)) return false;
            if (!Color2.colorEquals(this.second, that.second)) return false;
            if (!Color2.colorEquals(this.third, that.third)) return false;
            if (!Color2.colorEquals(this.fourth, that.fourth)) return false;
            return Color2.colorEquals(this.fifth, that.fifth);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The first four fields are folded through FormatUtils.combineHash, starting from first's
        // hash times 31. The fifth field's hash is added last without another multiply by 31, so
        // all five fields affect the result.
        int result = FormatUtils.combineHash(FormatUtils.combineHash(FormatUtils.combineHash(Long.hashCode(this.first) * 31, 31, this.second), 31, this.third), 31, this.fourth);
        return Long.hashCode(this.fifth) + result;
    }
}
