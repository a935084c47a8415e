/*
 * Stores a 2D offset as one long, with the float bits of x in the high 32 bits and those of y in
 * the low 32 bits, so vector maths runs on primitives. Each static helper unpacks the halves with
 * Float.intBitsToFloat, works one component at a time, and repacks with Float.floatToRawIntBits.
 * An instance only wraps a packed long to give it equals, hashCode and toString.
 */
package app.core;

import androidx.compose.ui.geometry.Offset;

public final class PackedOffset {
    public final long packedValue;

    public PackedOffset(long j) {
        this.packedValue = j;
    }

    /**
     * Packed 0L is two +0.0f halves, so this is the offset (0, 0).
     */
    public static final PackedOffset zero() {
        return new PackedOffset(0L);
    }

    // Bit 1 keeps the x of j (else 0), bit 2 keeps the y of j (else f).
    public static long copy(float f, int i, long j) {
        float x = (i & 1) != 0 ? Float.intBitsToFloat((int) (j >> 32)) : 0.0f;
        float y = (i & 2) != 0 ? Float.intBitsToFloat((int) (j & 4294967295L)) : f;
        // The low half is masked with 4294967295L because the bits of a negative y would otherwise
        // sign-extend and overwrite the x half. For example, x 1.0f (bits 0x3F800000) and y 0.0f
        // pack to 0x3F80000000000000.
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
    }

    /**
     * Divides both components by f; dividing by 0 gives infinities or NaN, not an exception.
     */
    public static final long div(long j, float f) {
        float x = Float.intBitsToFloat((int) (j >> 32)) / f;
        float y = Float.intBitsToFloat((int) (j & 4294967295L)) / f;
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
    }

    /**
     * Compares raw bits, so (0, -0) differs from (0, 0), and a NaN component counts as equal when
     * its bits match.
     */
    public static final boolean isEqual(long j, long j2) {
        return j == j2;
    }

    /**
     * Euclidean length sqrt(x*x + y*y); for example (3, 4) gives 5.
     */
    public static final float getDistance(long j) {
        float x = Float.intBitsToFloat((int) (j >> 32));
        float fIntBitsToFloat = Float.intBitsToFloat((int) (j & 4294967295L));
        return (float) Math.sqrt((fIntBitsToFloat * fIntBitsToFloat) + (x * x));
    }

    public static final float getX(long j) {
        return Float.intBitsToFloat((int) (j >> 32));
    }

    public static final float getY(long j) {
        return Float.intBitsToFloat((int) (j & 4294967295L));
    }

    public static final long minus(long j, long j2) {
        float x = Float.intBitsToFloat((int) (j >> 32)) - Float.intBitsToFloat((int) (j2 >> 32));
        float y = Float.intBitsToFloat((int) (j & 4294967295L)) - Float.intBitsToFloat((int) (j2 & 4294967295L));
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
    }

    public static final long plus(long j, long j2) {
        float x1 = Float.intBitsToFloat((int) (j >> 32));
        float x = Float.intBitsToFloat((int) (j2 >> 32)) + x1;
        float y1 = Float.intBitsToFloat((int) (j & 4294967295L));
        float y = Float.intBitsToFloat((int) (j2 & 4294967295L)) + y1;
        long xBits = Float.floatToRawIntBits(x);
        return Float.floatToRawIntBits(y) & 4294967295L | xBits << 32;
    }

    /**
     * Scales both components by f; for example (2, -3) times 0.5 gives (1, -1.5).
     */
    public static final long times(long j, float f) {
        float x = Float.intBitsToFloat((int) (j >> 32)) * f;
        float y = Float.intBitsToFloat((int) (j & 4294967295L)) * f;
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
    }

    /**
     * A masked comparison against a fixed bit pattern picks out the value printed as
     * Offset.Unspecified. Anything else prints as Offset(x, y), with both halves formatted by
     * CoreUtils.formatFloat.
     */
    public static String describe(long j) {
        if ((9223372034707292159L & j) == 9205357640488583168L) {
            return "Offset.Unspecified";
        }
        return "Offset(" + CoreUtils.formatFloat(Float.intBitsToFloat((int) (j >> 32))) + ", " + CoreUtils.formatFloat(Float.intBitsToFloat((int) (j & 4294967295L))) + ")";
    }

    /**
     * Equal exactly when the packed bits match, the same test as isEqual.
     */
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof PackedOffset && this.packedValue == ((PackedOffset) obj).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return describe(this.packedValue);
    }
}
