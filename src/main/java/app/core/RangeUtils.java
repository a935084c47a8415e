// R8-merged helper class: each member calls the library function it stands for.
package app.core;
import kotlin.ranges.RangesKt;

/**
 * Static forwards to kotlin.ranges, so Java callers get Kotlin's coercion and range rules.
 */
public final class RangeUtils {
    private RangeUtils() {}
    public static long coerceAtLeast(long p0, long p1) { return RangesKt.coerceAtLeast(p0, p1); }
    public static float coerceAtMost(float p0, float p1) { return RangesKt.coerceAtMost(p0, p1); }
    public static long coerceAtMost(long p0, long p1) { return RangesKt.coerceAtMost(p0, p1); }
    /**
     * The coerceIn overloads throw IllegalArgumentException when min exceeds max; otherwise
     * coerceIn(15, 0, 10) gives 10 and coerceIn(-3, 0, 10) gives 0.
     */
    public static double coerceIn(double p0, double p1, double p2) { return RangesKt.coerceIn(p0, p1, p2); }
    public static float coerceIn(float p0, float p1, float p2) { return RangesKt.coerceIn(p0, p1, p2); }
    public static int coerceIn(int p0, int p1, int p2) { return RangesKt.coerceIn(p0, p1, p2); }
    public static long coerceIn(long p0, long p1, long p2) { return RangesKt.coerceIn(p0, p1, p2); }
    /**
     * Both ends are included and the step is -1: downTo(3, 0) yields 3, 2, 1, 0.
     */
    public static kotlin.ranges.IntProgression downTo(int from, int to) { return RangesKt.downTo(from, to); }
    /**
     * rangeUntil and until build the same half-open range; until(0, 3) covers 0, 1 and 2, and
     * until(3, 3) is empty.
     */
    public static kotlin.ranges.IntRange rangeUntil(int from, int to) { return RangesKt.until(from, to); }
    public static kotlin.ranges.IntRange until(int from, int to) { return RangesKt.until(from, to); }
}
