// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlin.ranges.RangesKt;

public final class FloatRanges {
    private FloatRanges() {}
    public static float coerceAtMost(float p0, float p1) { return RangesKt.coerceAtMost(p0, p1); }
}
