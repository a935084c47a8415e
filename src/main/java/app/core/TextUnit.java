/*
 * A text size packed into one long: the low 32 bits hold the float value's bits, and bits 32 to 39
 * select the unit, where 0 is unspecified, 1 is sp and 2 is em. Static helpers work on the raw
 * long, and the class only boxes it for equality, hashing and printing.
 */
package app.core;

public final class TextUnit {
    public final long packedValue;

    public static final long unspecified = ResultKt.pack(0L, Float.NaN);

    public static final SizeUnit[] units = new SizeUnit[]{new SizeUnit(0L), new SizeUnit(4294967296L), new SizeUnit(8589934592L)};

    public TextUnit(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final TextUnit box(long j) {
        return new TextUnit(j);
    }

    public static final boolean equalsPacked(long j, long j2) {
        return j == j2;
    }

    public static final long unitMask(long j) {
        return j & 1095216660480L;
    }

    public static final long unitScale(long j) {
        // The unit byte indexes units directly, so a byte above 2 throws
        // ArrayIndexOutOfBoundsException.
        return units[(int) ((j & 1095216660480L) >>> 32)].type;
    }

    public static final float floatValue(long j) {
        return Float.intBitsToFloat((int) (j & 4294967295L));
    }

    @Override
    public final String toString() {
        return describe(this.packedValue);
    }

    public static String describe(long j) {
        long type = unitScale(j);
        // Example: unit 1 with value 16f prints as 16.0.sp.
        return SizeUnit.areEqual(type, 0L) ? "Unspecified" : SizeUnit.areEqual(type, 4294967296L) ? floatValue(j) + ".sp" : SizeUnit.areEqual(type, 8589934592L) ? floatValue(j) + ".em" : "Invalid";
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof TextUnit && this.packedValue == ((TextUnit) other).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }
}
