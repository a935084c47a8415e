// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlin.ranges.RangesKt;

public final class Ranges {
    private Ranges() {}
    public static float atMost(float p0, float p1) { return RangesKt.coerceAtMost(p0, p1); }
    public static float clampFloat(float p0, float p1, float p2) { return RangesKt.coerceIn(p0, p1, p2); }
    public static float coerceAtMost(float p0, float p1) { return RangesKt.coerceAtMost(p0, p1); }
    public static float coerceIn(float p0, float p1, float p2) { return RangesKt.coerceIn(p0, p1, p2); }
}
