// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import kotlin.ranges.RangesKt;

public final class yI0 {
    public static long L(long value, long min, long max) { return RangesKt.coerceIn(value, min, max); }
    public static float G(float value, float max) { return RangesKt.coerceAtMost(value, max); }
    public static float D(float value, float min) { return RangesKt.coerceAtLeast(value, min); }
    public static float J(float value, float min, float max) { return RangesKt.coerceIn(value, min, max); }
}
