/*
 * Immutable animation settings for items: an initial delay, a stagger, a duration, a vertical
 * offset in dp, an alpha range, spring specs for motion and for alpha, a switch to use the spring
 * for alpha, and a fade easing. The only constructor fixes every value, and toString, hashCode and
 * equals cover all ten fields.
 */
package app.core;

import androidx.compose.animation.core.SpringSpec;

import androidx.compose.animation.core.Easing;

public final class ItemsPhase {
    public final int delayMs;
    public final int staggerMs;
    public final int durationMs;
    public final float offsetYDp;
    public final float alphaFrom;
    public final float alphaTo;
    public final SpringSpec spring;
    public final SpringSpec alphaSpring;
    public final boolean useSpringForAlpha;
    public final Easing fadeEasing;

    public ItemsPhase() {
        // SpringSpec takes a damping ratio, stiffness and visibility threshold; damping 0.85 is
        // slightly underdamped, so the motion may overshoot a little before it settles.
        SpringSpec spring = new SpringSpec(0.85F, 1500.0F, 0.01F);
        // Damping 1.0 is critical, so alpha approaches its target without overshooting.
        SpringSpec alphaSpring = new SpringSpec(1.0F, 1500.0F, 0.01F);
        Easing fadeEasing = EasingDefaults.FADE_EASING;
        AppUtilsKt2.checkParameterNotNull(fadeEasing, "fadeEasing");

        this.delayMs = 250;
        this.staggerMs = 40;
        this.durationMs = 220;
        this.offsetYDp = 12.0F;
        this.alphaFrom = 0.0F;
        this.alphaTo = 1.0F;
        this.spring = spring;
        this.alphaSpring = alphaSpring;
        this.useSpringForAlpha = true;
        this.fadeEasing = fadeEasing;
    }

    @Override
    public final String toString() {
        return "AetherItemsPhase(delayMs=" + this.delayMs + ", staggerMs=" + this.staggerMs + ", durationMs=" + this.durationMs + ", offsetYDp=" + this.offsetYDp + ", alphaFrom=" + this.alphaFrom + ", alphaTo=" + this.alphaTo + ", spring=" + this.spring + ", alphaSpring=" + this.alphaSpring + ", useSpringForAlpha=" + this.useSpringForAlpha + ", fadeEasing=" + this.fadeEasing + ")";
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order; each spring hash is added and then multiplied by
        // 31, and the boolean goes through its own helper before fadeEasing's hash is added last.
        int result = Integer.hashCode(this.delayMs) * 31;
        result = Strings.combineIntHash(this.staggerMs, result, 31);
        result = Strings.combineIntHash(this.durationMs, result, 31);
        result = Strings.combineFloatHash(this.offsetYDp, result, 31);
        result = Strings.combineFloatHash(this.alphaFrom, result, 31);
        result = Strings.combineFloatHash(this.alphaTo, result, 31);
        result = (result + this.spring.hashCode()) * 31;
        result = BackupUtils.combineBooleanHash((result + this.alphaSpring.hashCode()) * 31, 31, this.useSpringForAlpha);
        return result + this.fadeEasing.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ItemsPhase)) {
            return false;
        } else {
            ItemsPhase phase = (ItemsPhase) other;
            if (this.delayMs != phase.delayMs) {
                return false;
            } else if (this.staggerMs != phase.staggerMs) {
                return false;
            } else if (this.durationMs != phase.durationMs) {
                return false;
            } else if (Float.compare(this.offsetYDp, phase.offsetYDp) != 0) {
                return false;
            } else if (Float.compare(this.alphaFrom, phase.alphaFrom) != 0) {
                return false;
            } else if (Float.compare(this.alphaTo, phase.alphaTo) != 0) {
                return false;
            } else if (!AppUtilsKt2.objectsEqual(this.spring, phase.spring)) {
                return false;
            } else if (!AppUtilsKt2.objectsEqual(this.alphaSpring, phase.alphaSpring)) {
                return false;
            } else if (this.useSpringForAlpha != phase.useSpringForAlpha) {
                return false;
            } else if (!AppUtilsKt2.objectsEqual(this.fadeEasing, phase.fadeEasing)) {
                return false;
            } else {
                return true;
            }
        }
    }
}
