/*
 * Represents a closed float interval whose bounds are compared as numbers. Every empty interval is
 * equal to every other, and hashing follows the same rule.
 */
package app.core;

public final class FloatClosedRange implements RangeBounds {
    public final float start;
    public final float endInclusive;

    public FloatClosedRange(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    @Override
    public final Comparable getStart() {
        return start;
    }

    public final boolean isEmpty() {
        // Written as a negated <= so that NaN bounds make the range empty; 2..1 and NaN..1 are
        // both empty.
        return !(this.start <= this.endInclusive);
    }

    @Override
    public final Comparable getEndInclusive() {
        return endInclusive;
    }

    public final boolean lessThanOrEqual(Comparable comparable, Comparable comparable2) {
        // Both arguments must be Number instances, or the cast fails.
        return ((Number) comparable).floatValue() <= ((Number) comparable2).floatValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof FloatClosedRange)) {
            return false;
        }
        return this.isEmpty() && ((FloatClosedRange) obj).isEmpty() || this.start == ((FloatClosedRange) obj).start && this.endInclusive == ((FloatClosedRange) obj).endInclusive;
    }

    @Override
    public final int hashCode() {
        // Every empty range hashes to -1 to match equals; otherwise the hash is start's hash times
        // 31 plus end's hash.
        int result = this.isEmpty() ? -1 : Float.hashCode(this.start);
        return this.isEmpty() ? result : result * 31 + Float.hashCode(this.endInclusive);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.start);
        sb.append("..");
        sb.append(this.endInclusive);
        return sb.toString();
    }
}
