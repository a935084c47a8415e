// R8-merged helper class: each member calls the library function it stands for.
package app.core;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.FiniteAnimationSpec;

/**
 * Each method stands for a Compose fade with default arguments: a set bit in defaults replaces the
 * passed argument with the library default.
 */
public final class FadeSpecs {
    private FadeSpecs() {}
    /**
     * Bit 1 uses spring(dampingRatio 1, stiffness 400) and bit 2 starts from alpha 0, so defaults
     * 3 ignores both arguments.
     */
    public static EnterTransition fadeIn(FiniteAnimationSpec animationSpec, float initialAlpha, int defaults) { return EnterExitTransitionKt.fadeIn((defaults & 1) != 0 ? androidx.compose.animation.core.AnimationSpecKt.spring(1.0f, 400.0f, null) : animationSpec, (defaults & 2) != 0 ? 0.0f : initialAlpha); }
    /**
     * Only the spec can be defaulted here; the fade always ends at alpha 0.
     */
    public static ExitTransition fadeOut(FiniteAnimationSpec animationSpec, int defaults) { return EnterExitTransitionKt.fadeOut((defaults & 1) != 0 ? androidx.compose.animation.core.AnimationSpecKt.spring(1.0f, 400.0f, null) : animationSpec, 0.0f); }
}
