/*
 * A binary operation that ignores both operands and always returns 1.0f packed into both the high
 * and the low 32 bits of a long.
 */
package app.core;

public final class FixedScale implements LongBinaryOp {

    @Override // app.core.LongBinaryOp
    public final long combine(long j, long j2) {
        // Packs the scale into both 32-bit halves
        long packed = (Float.floatToRawIntBits(1.0f) & 4294967295L) | (((long) Float.floatToRawIntBits(1.0f)) << 32);
        int defaultValue = ScaleDefaults.DEFAULT;
        return packed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FixedScale)) {
            return false;
        }
        // Every instance carries the same constant, so any two FixedScale objects are equal and
        // share one hash.
        return Float.compare(1.0f, 1.0f) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(1.0f);
    }

    @Override
    public final String toString() {
        return "FixedScale(value=1.0)";
    }
}
