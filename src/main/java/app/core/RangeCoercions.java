// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import kotlin.ranges.RangesKt;

public final class RangeCoercions {
    public static float G(float value, float max) { return RangesKt.coerceAtMost(value, max); }
}
