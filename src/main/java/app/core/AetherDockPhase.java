/*
 * Immutable value describing one fixed animation phase: a 650 ms delay, a 150 ms run, a 6 dp
 * vertical offset and a fade from alpha 0 to alpha 1, using EasingDefaults.DEFAULT_EASING. The
 * constructor takes no arguments, so every instance carries these same numbers. equals, hashCode
 * and toString each cover all six fields.
 */
package app.core;

import androidx.compose.ui.graphics.Color;
import androidx.compose.animation.core.Easing;

public final class AetherDockPhase {
    public final int delayMs;
    public final int durationMs;
    public final float offsetYDp;
    public final float alphaFrom;
    public final float alphaTo;
    public final Easing easing;

    public AetherDockPhase() {
        Easing easing = EasingDefaults.DEFAULT_EASING;
        // The easing is checked before any field is set. hashCode calls easing.hashCode() directly
        // and would throw on a null easing.
        AppUtilsKt2.checkParameterNotNull(easing, "easing");
        this.delayMs = 650;
        this.durationMs = 150;
        this.offsetYDp = 6.0f;
        this.alphaFrom = 0.0f;
        this.alphaTo = 1.0f;
        this.easing = easing;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AetherDockPhase)) return false;
        AetherDockPhase other = (AetherDockPhase) o;
        if (this.delayMs != other.delayMs) return false;
        if (this.durationMs != other.durationMs) return false;
        // Float.compare is used instead of == for the float fields. With it, NaN matches NaN, and
        // 0.0f differs from -0.0f.
        if (Float.compare(this.offsetYDp, other.offsetYDp) != 0) return false;
        if (Float.compare(this.alphaFrom, other.alphaFrom) != 0) return false;
        if (Float.compare(this.alphaTo, other.alphaTo) != 0) return false;
        if (!AppUtilsKt2.objectsEqual(this.easing, other.easing)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash starts from delayMs times 31. Each later field is folded in through HashMix
        // with multiplier 31, and the easing hash is added last without a further multiply.
        int result = Integer.hashCode(delayMs) * 31;
        result = HashMix.mixInt(durationMs, result, 31);
        result = HashMix.mixFloat(offsetYDp, result, 31);
        result = HashMix.mixFloat(alphaFrom, result, 31);
        result = HashMix.mixFloat(alphaTo, result, 31);
        return easing.hashCode() + result;
    }

    @Override
    public String toString() {
        return "AetherDockPhase(delayMs=" + delayMs + ", durationMs=" + durationMs + ", offsetYDp=" + offsetYDp + ", alphaFrom=" + alphaFrom + ", alphaTo=" + alphaTo + ", easing=" + easing + ")";
    }
}
