/*
 * Immutable set of fade settings for a background: wait delayMs, run for durationMs, and move
 * alpha from alphaFrom to alphaTo with the given easing. The only constructor takes no arguments
 * and fixes the values at a 0 ms delay, 150 ms, alpha 0 to 1, and EasingDefaults.DEFAULT_EASING.
 * toString, hashCode and equals all cover the same five fields, so instances that match on those
 * fields compare equal.
 */
package app.core;

import androidx.compose.animation.core.Easing;

public final class BackgroundPhase {
    public final int delayMs;
    public final int durationMs;
    public final float alphaFrom;
    public final float alphaTo;
    public final Easing easing;

    public BackgroundPhase() {
        Easing easing = EasingDefaults.DEFAULT_EASING;
        AppUtilsKt2.checkParameterNotNull(easing, "easing");

        this.delayMs = 0;
        this.durationMs = 150;
        this.alphaFrom = 0.0F;
        this.alphaTo = 1.0F;
        this.easing = easing;
    }

    @Override
    public final String toString() {
        return "AetherBackgroundPhase(delayMs=" + this.delayMs + ", durationMs=" + this.durationMs + ", alphaFrom=" + this.alphaFrom + ", alphaTo=" + this.alphaTo + ", easing=" + this.easing + ")";
    }

    @Override
    public final int hashCode() {
        // The hash starts as delayMs times 31 and passes the running value through one helper call
        // per remaining field, then adds the easing's hash, so easing must be non-null here.
        int result = Integer.hashCode(this.delayMs) * 31;
        result = Strings.combineIntHash(this.durationMs, result, 31);
        result = Strings.combineFloatHash(this.alphaFrom, result, 31);
        result = Strings.combineFloatHash(this.alphaTo, result, 31);
        return result + this.easing.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BackgroundPhase)) {
            return false;
        } else {
            BackgroundPhase phase = (BackgroundPhase) other;
            if (this.delayMs != phase.delayMs) {
                return false;
            } else if (this.durationMs != phase.durationMs) {
                return false;
            } else if (Float.compare(this.alphaFrom, phase.alphaFrom) != 0) {
                return false;
            } else if (Float.compare(this.alphaTo, phase.alphaTo) != 0) {
                return false;
            } else if (!AppUtilsKt2.objectsEqual(this.easing, phase.easing)) {
                return false;
            } else {
                return true;
            }
        }
    }
}
