// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlin.ranges.RangesKt;

public final class MathUtils {
    private MathUtils() {}
    public static float coerceAtMost(float p0, float p1) { return RangesKt.coerceAtMost(p0, p1); }
    public static int coerceIn(int p0, int p1, int p2) { return RangesKt.coerceIn(p0, p1, p2); }
}
