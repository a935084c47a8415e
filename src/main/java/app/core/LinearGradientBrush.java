/*
 * Builds an Android LinearGradient shader from a color list, optional stop positions, packed start
 * and end points and a tile mode. Equality, hashing and a readable form cover those same fields.
 * Each point is a long holding two float bit patterns, x in the high 32 bits and y in the low 32
 * bits. createShader resolves infinite coordinates against the requested size before building the
 * shader.
 */
package app.core;

import android.graphics.LinearGradient;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class LinearGradientBrush extends ShaderPainter {
    public final List colors;
    public final ArrayList stops;
    public final long start;
    public final long end;
    public final int tileMode;

    public LinearGradientBrush(List list, ArrayList arrayList, long j, long j2, int i) {
        this.colors = list;
        this.stops = arrayList;
        this.start = j;
        this.end = j2;
        this.tileMode = i;
    }

    @Override
    public final Shader createShader(long size) {
        // An infinite coordinate is replaced by the matching size component.
        long start = this.start;
        // Example: with start x at positive infinity and size (200, 80) packed the same way,
        // startX becomes 200 while startY keeps its own value.
        float startX = Float.intBitsToFloat((int) (start >> 32));
        if (Float.intBitsToFloat((int) (start >> 32)) == Float.POSITIVE_INFINITY) {
            startX = Float.intBitsToFloat((int) (size >> 32));
        }
        float startY = Float.intBitsToFloat((int) (start & 4294967295L));
        if (Float.intBitsToFloat((int) (start & 4294967295L)) == Float.POSITIVE_INFINITY) {
            startY = Float.intBitsToFloat((int) (size & 4294967295L));
        }
        float endX = Float.intBitsToFloat((int) (this.end >> 32));
        if (Float.intBitsToFloat((int) (this.end >> 32)) == Float.POSITIVE_INFINITY) {
            endX = Float.intBitsToFloat((int) (size >> 32));
        }
        long end = this.end;
        float endY = Float.intBitsToFloat((int) (end & 4294967295L));
        if (Float.intBitsToFloat((int) (end & 4294967295L)) == Float.POSITIVE_INFINITY) {
            endY = Float.intBitsToFloat((int) (size & 4294967295L));
        }
        // The resolved coordinates are repacked into x-high, y-low longs and then unpacked in the
        // same order for the LinearGradient arguments.
        long startOffset = ((long) Float.floatToRawIntBits(startX)) << 32 | (Float.floatToRawIntBits(startY) & 4294967295L);
        long endOffset = ((long) Float.floatToRawIntBits(endX)) << 32 | (Float.floatToRawIntBits(endY) & 4294967295L);
        ArrayList stops = this.stops;
        List colors = this.colors;
        Intrinsics.validateGradientStops(stops, colors);
        // Colors become an int array. A null stops list passes null positions, which Android's
        // LinearGradient treats as evenly spaced colors. tileMode is mapped through
        // CardContent.toTileMode.
        return new LinearGradient(Float.intBitsToFloat((int) (startOffset >> 32)), Float.intBitsToFloat((int) (startOffset & 4294967295L)), Float.intBitsToFloat((int) (endOffset >> 32)), Float.intBitsToFloat((int) (endOffset & 4294967295L)), Intrinsics.toIntArray(colors), stops != null ? CollectionUtils.toFloatArray(stops) : null, CardContent.toTileMode(this.tileMode));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinearGradientBrush)) {
            return false;
        }
        LinearGradientBrush linearGradientBrush = (LinearGradientBrush) obj;
        // Points are compared through PackedOffset.equalTo and the tile mode through
        // AppUiHelpers.isEqualInt. The lists compare by content.
        if (!Intrinsics.areEqual(this.colors, linearGradientBrush.colors) || !Intrinsics.areEqual(this.stops, linearGradientBrush.stops) || !PackedOffset.equalTo(this.start, linearGradientBrush.start) || !PackedOffset.equalTo(this.end, linearGradientBrush.end) || !AppUiHelpers.isEqualInt(this.tileMode, linearGradientBrush.tileMode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds colors, stops (0 when null), start, end and tileMode with multiplier 31, using the
        // same fields that equals compares.
        int hashCode = this.colors.hashCode() * 31;
        ArrayList arrayList = this.stops;
        return Integer.hashCode(this.tileMode) + FormatUtils.combineHash(FormatUtils.combineHash((hashCode + (arrayList != null ? arrayList.hashCode() : 0)) * 31, 31, this.start), 31, this.end);
    }

    @Override
    public final String toString() {
        String str;
        String str2;
        long start = this.start;
        // Offsets are printed only when both coordinates are finite.
        if ((((0x7f8000007f800000L & start) ^ 0x7f8000007f800000L) - 4294967297L & 0x8000000080000000L) == 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("start=");
            sb.append(PackedOffset.describe(start));
            sb.append(", ");
            str = sb.toString();
        } else {
            str = "";
        }
        long end = this.end;
        if ((((0x7f8000007f800000L & end) ^ 0x7f8000007f800000L) - 4294967297L & 0x8000000080000000L) == 0) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("end=");
            sb2.append(PackedOffset.describe(end));
            sb2.append(", ");
            str2 = sb2.toString();
        } else {
            str2 = "";
        }
        // A point with an infinite or NaN half is left out of the text entirely, so the output may
        // omit start, end or both.
        return "LinearGradient(colors=" + this.colors + ", stops=" + this.stops + ", " + str + str2 + "tileMode=" + AppUiHelpers.wrapModeName(this.tileMode) + ")";
    }
}
