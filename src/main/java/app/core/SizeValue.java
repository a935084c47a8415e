/*
 * Wraps one long that packs two 32-bit floats: the high half is read as height and the low half as
 * width. Static helpers decode the raw long, and the boxed form compares, hashes and prints
 * through them.
 */
package app.core;

public final class SizeValue {
    public final long packedValue;

    public SizeValue(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final boolean equalsImpl(long j, long j2) {
        return j == j2;
    }

    public static final float getWidthImpl(long j) {
        // The low 32 bits are reinterpreted as float bits, not converted numerically.
        return Float.intBitsToFloat((int) (4294967295L & j));
    }

    public static final float maxDimensionImpl(long j) {
        // Each half is masked before it is turned into a float, and the larger of the two is
        // returned. minDimensionImpl does the same but returns the smaller.
        return Math.max(Float.intBitsToFloat((int) ((9223372034707292160L & j) >> 32)), Float.intBitsToFloat((int) ((j & 2147483647L) >> 0)));
    }

    public static final float minDimensionImpl(long j) {
        return Math.min(Float.intBitsToFloat((int) ((9223372034707292160L & j) >> 32)), Float.intBitsToFloat((int) ((j & 2147483647L) >> 0)));
    }

    public static final float getHeightImpl(long j) {
        return Float.intBitsToFloat((int) (j >> 32));
    }

    // 9205357640488583168L is the packed value of an unspecified size.
    public static final boolean isEmptyImpl(long j) {
        // Uses the non-short-circuit | operator, so all three tests always run. The size counts as
        // empty when it is unspecified or when either half is zero or negative; for example,
        // height 3.0 with width 0.0 gives true.
        return j == 9205357640488583168L | Float.intBitsToFloat((int) (j >> 32)) <= 0.0f | Float.intBitsToFloat((int) (4294967295L & j)) <= 0.0f;
    }

    public static String toStringImpl(long j) {
        if (j == 9205357640488583168L) {
            return "Size.Unspecified";
        }
        // Height is printed first, so height 2 and width 5 produce Size(2, 5), with each number in
        // FloatFormatter's format.
        return "Size(" + FloatFormatter.format(getHeightImpl(j)) + ", " + FloatFormatter.format(getWidthImpl(j)) + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof SizeValue)) {
            return false;
        }
        long j = ((SizeValue) obj).packedValue;
        return this.packedValue == j;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return toStringImpl(this.packedValue);
    }
}
