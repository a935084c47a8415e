/*
 * Packs a density and a font scale into one long, with density in the high 32 bits and font scale
 * in the low 32. describe unpacks such a long back into two floats for display.
 */
package app.core;

import androidx.compose.ui.unit.Density;

public abstract class InlineDensity {

    public static final int ZERO;

    public static final long UNSPECIFIED;

    static {
        ZERO = 0;
        UNSPECIFIED = InlineDensity.pack(Float.NaN, Float.NaN);
    }

    public static long pack(float density, float fontScale) {
        // The mask stops sign extension of the font-scale bits from overwriting the density half.
        return (((long) Float.floatToRawIntBits(density)) << 32) | ((long) Float.floatToRawIntBits(fontScale) & 4294967295L);
    }

    public static String describe(long j) {
        return "InlineDensity(density=" + Float.intBitsToFloat((int) (j >> 32)) + ", fontScale=" + Float.intBitsToFloat((int) (j & 4294967295L)) + ")";
    }
}
