/*
 * Supplies a default clampDelta that returns the part of a delta that would carry scroll past
 * limit, or zero if it stays within. For example, scroll 8, delta 5 and limit 10 gives 3.
 */
package app.core;

public interface ScrollDeltaClamp {
    public static final Defaults4 INSTANCE_HOLDER = Defaults4.INSTANCE;

    default float clampDelta(float delta, float scroll, float limit) {
        INSTANCE_HOLDER.getClass();
        float f = scroll + delta;
        if ((delta >= 0.0f && f <= limit) || (delta < 0.0f && f > limit)) {
            return 0.0f;
        }
        float abs = Math.abs(delta);
        float f2 = f - limit;
        return abs < Math.abs(f2) ? delta : f2;
    }
}
