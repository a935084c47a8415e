// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import kotlin.ranges.RangesKt;

public final class NumberRanges {
    private NumberRanges() {
    }

    public static float coerceAtMost(float value, float maximumValue) { return RangesKt.coerceAtMost(value, maximumValue); }
}
