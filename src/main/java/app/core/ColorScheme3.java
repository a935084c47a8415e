/*
 * Holds an immutable set of twenty-four colour values stored as longs, plus one ColorScheme
 * reference, and compares them field by field. The constructor copies its positional arguments
 * straight into the fields with no checks. equals compares each colour through Color2.areEqual and
 * the ColorScheme through AppUtilsKt2.objectsEqual. hashCode folds the same twenty-five fields
 * into one int.
 */
package app.core;

import androidx.compose.material3.ColorScheme;
import java.util.Objects;

public final class ColorScheme3 {
    /**
     * Each colour is kept exactly as passed; no packing or range check is applied here.
     */
    public final long background;
    public final long onBackground;
    public final long surface;
    public final long onSurface;
    public final long primary;
    public final long onPrimary;
    public final long secondary;
    public final long onSecondary;
    public final long error;
    public final long onError;
    public final long tertiary;
    public final long onTertiary;
    public final long outline;
    public final long inverseSurface;
    public final long inverseOnSurface;
    public final long inversePrimary;
    public final long scrim;
    public final long surfaceTint;
    public final long surfaceVariant;
    public final long onSurfaceVariant;
    public final long onPrimaryContainer;
    public final long surfaceContainer;
    public final long surfaceBright;
    public final long surfaceDim;
    /**
     * This is the only reference-typed field; nothing here rejects null, and hashCode turns a null
     * into 0 via Objects.hashCode.
     */
    public final ColorScheme shapes;

    /**
     * Arguments map by position: j to background, j2 to onBackground, and so on up to j24 to
     * surfaceDim, then colorScheme to shapes. All colours share type long, so swapping two
     * arguments still compiles and shows up only as wrong colours.
     */
    public ColorScheme3(long j, long j2, long j3, long j4, long j5, long j6, long j7, long j8, long j9, long j10, long j11, long j12, long j13, long j14, long j15, long j16, long j17, long j18, long j19, long j20, long j21, long j22, long j23, long j24, ColorScheme colorScheme) {
        this.background = j;
        this.onBackground = j2;
        this.surface = j3;
        this.onSurface = j4;
        this.primary = j5;
        this.onPrimary = j6;
        this.secondary = j7;
        this.onSecondary = j8;
        this.error = j9;
        this.onError = j10;
        this.tertiary = j11;
        this.onTertiary = j12;
        this.outline = j13;
        this.inverseSurface = j14;
        this.inverseOnSurface = j15;
        this.inversePrimary = j16;
        this.scrim = j17;
        this.surfaceTint = j18;
        this.surfaceVariant = j19;
        this.onSurfaceVariant = j20;
        this.onPrimaryContainer = j21;
        this.surfaceContainer = j22;
        this.surfaceBright = j23;
        this.surfaceDim = j24;
        this.shapes = colorScheme;
    }

    @Override
    public final boolean equals(Object obj) {
        // A null argument or any other type is unequal; the class is final, so no subclass can
        // make the comparison one-sided.
        if (!(obj instanceof ColorScheme3)) {
            return false;
        }
        ColorScheme3 colorScheme3 = (ColorScheme3) obj;
        // The chain stops at the first differing field, so colours are checked in declaration
        // order and shapes last.
        return Color2.areEqual(this.background, colorScheme3.background) && Color2.areEqual(this.onBackground, colorScheme3.onBackground) && Color2.areEqual(this.surface, colorScheme3.surface) && Color2.areEqual(this.onSurface, colorScheme3.onSurface) && Color2.areEqual(this.primary, colorScheme3.primary) && Color2.areEqual(this.onPrimary, colorScheme3.onPrimary) && Color2.areEqual(this.secondary, colorScheme3.secondary) && Color2.areEqual(this.onSecondary, colorScheme3.onSecondary) && Color2.areEqual(this.error, colorScheme3.error) && Color2.areEqual(this.onError, colorScheme3.onError) && Color2.areEqual(this.tertiary, colorScheme3.tertiary) && Color2.areEqual(this.onTertiary, colorScheme3.onTertiary) && Color2.areEqual(this.outline, colorScheme3.outline) && Color2.areEqual(this.inverseSurface, colorScheme3.inverseSurface) && Color2.areEqual(this.inverseOnSurface, colorScheme3.inverseOnSurface) && Color2.areEqual(this.inversePrimary, colorScheme3.inversePrimary) && Color2.areEqual(this.scrim, colorScheme3.scrim) && Color2.areEqual(this.surfaceTint, colorScheme3.surfaceTint) && Color2.areEqual(this.surfaceVariant, colorScheme3.surfaceVariant) && Color2.areEqual(this.onSurfaceVariant, colorScheme3.onSurfaceVariant) && Color2.areEqual(this.onPrimaryContainer, colorScheme3.onPrimaryContainer) && Color2.areEqual(this.surfaceContainer, colorScheme3.surfaceContainer) && Color2.areEqual(this.surfaceBright, colorScheme3.surfaceBright) && Color2.areEqual(this.surfaceDim, colorScheme3.surfaceDim) && AppUtilsKt2.objectsEqual(this.shapes, colorScheme3.shapes);
    }

    /**
     * hashCode works on the raw long of each colour, so it agrees with equals only while
     * Color2.areEqual treats exactly identical longs as equal. Long.hashCode folds a colour as
     * (int)(v ^ (v >>> 32)), so 0x0000000100000001 hashes to 0, and int overflow along the chain
     * simply wraps.
     */
    @Override
    public final int hashCode() {
        int stability = Color2.stability;
        // A 31-multiplier chain. It starts from background * 31, mixes in each colour in the same
        // order as equals, and adds surfaceBright, surfaceDim and shapes last. A field added to equals
        // must be added here too.
        return ((Long.hashCode(this.surfaceBright) + FormatUtils.mixHash(FormatUtils.mixHash(FormatUtils.mixHash(FormatUtils.mixHash(FormatUtils.mixHash(FormatUtils.mixHash(FormatUtils.mixHash(FormatUtils.mixHash(FormatUtils.mixHash(FormatUtils.mixHash(FormatUtils.mixHash(FormatUtils.mixHash(FormatUtils.mixHash(FormatUtils.mixHash(FormatUtils.mixHash(FormatUtils.mixHash(FormatUtils.mixHash(FormatUtils.mixHash(FormatUtils.mixHash(FormatUtils.mixHash(FormatUtils.mixHash(Long.hashCode(this.background) * 31, 31, this.onBackground), 31, this.surface), 31, this.onSurface), 31, this.primary), 31, this.onPrimary), 31, this.secondary), 31, this.onSecondary), 31, this.error), 31, this.onError), 31, this.tertiary), 31, this.onTertiary), 31, this.outline), 31, this.inverseSurface), 31, this.inverseOnSurface), 31, this.inversePrimary), 31, this.scrim), 31, this.surfaceTint), 31, this.surfaceVariant), 31, this.onSurfaceVariant), 31, this.onPrimaryContainer), 31, this.surfaceContainer)) * 31 + Long.hashCode(this.surfaceDim)) * 31 + Objects.hashCode(this.shapes);
    }
}
