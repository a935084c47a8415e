/*
 * Stores two floats, x and y, in the high and low 32 bits of one long and wraps that long in a
 * value class. The static helpers unpack, combine and print packed longs without allocating
 * objects, and format labels the values as pixels per second.
 */
package app.core;

public final class Velocity {
    public final long packed;

    public Velocity(long packed) {
        this.packed = packed;
    }

    /**
     * Each mask bit takes that axis from value instead of from the argument: bit 1 replaces x with
     * value's high float, and bit 2 replaces y with its low float. Example: pack(1f, 2f, 0, v)
     * gives 0x3F80000040000000, since those are the raw bits of 1.0 and 2.0.
     */
    public static long pack(float x, float y, int mask, long value) {
        float resolvedX = (mask & 1) != 0 ? Float.intBitsToFloat((int) (value >> 32)) : x;
        if ((mask & 2) != 0) {
            y = Float.intBitsToFloat((int) (value & 4294967295L));
        }
        // The low half is masked to 32 bits before the OR, because any negative y has raw int bits
        // that would otherwise sign-extend and overwrite x.
        return (((long) Float.floatToRawIntBits(resolvedX)) << 32) | (((long) Float.floatToRawIntBits(y)) & 4294967295L);
    }

    public static final float getX(long value) {
        return Float.intBitsToFloat((int) (value >> 32));
    }

    public static final float getY(long value) {
        return Float.intBitsToFloat((int) (value & 4294967295L));
    }

    public static final long minus(long value, long other) {
        float x = Float.intBitsToFloat((int) (value >> 32)) - Float.intBitsToFloat((int) (other >> 32));
        // Each axis is computed separately in float and repacked x-high, y-low. Example: (3, 5)
        // minus (1, 2) packs (2, 3).
        float y = Float.intBitsToFloat((int) (value & 4294967295L)) - Float.intBitsToFloat((int) (4294967295L & other));
        return (((long) Float.floatToRawIntBits(y)) & 4294967295L) | (((long) Float.floatToRawIntBits(x)) << 32);
    }

    public static final long plus(long value, long other) {
        float x = Float.intBitsToFloat((int) (value >> 32)) + Float.intBitsToFloat((int) (other >> 32));
        float y = Float.intBitsToFloat((int) (value & 4294967295L)) + Float.intBitsToFloat((int) (4294967295L & other));
        return (((long) Float.floatToRawIntBits(y)) & 4294967295L) | (((long) Float.floatToRawIntBits(x)) << 32);
    }

    public static final long times(long value, float factor) {
        float x = Float.intBitsToFloat((int) (value >> 32)) * factor;
        float y = Float.intBitsToFloat((int) (value & 4294967295L)) * factor;
        return (((long) Float.floatToRawIntBits(y)) & 4294967295L) | (((long) Float.floatToRawIntBits(x)) << 32);
    }

    public static String format(long packed) {
        StringBuilder sb = new StringBuilder("(");
        sb.append(getX(packed));
        sb.append(", ");
        sb.append(getY(packed));
        sb.append(") px/sec");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Velocity)) {
            return false;
        }
        return this.packed == ((Velocity) obj).packed;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packed);
    }

    @Override
    public final String toString() {
        return format(this.packed);
    }
}
