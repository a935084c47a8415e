// R8-merged helper class: each member calls the Compose animation function it stands for, with the default mask of
// its `$default` form (bit 0: animationSpec, bit 1: the scale or alpha, bit 2: transformOrigin) read as Kotlin does.
// Caller: LambdaFunction id 27 (an AnimatedContent transition that scales and fades).
package app.core

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.ui.graphics.TransformOrigin

object TransitionFactories {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun scaleIn(spec: FiniteAnimationSpec<*>?, initialScale: Float, mask: Int): EnterTransition = scaleIn(
        if (mask and 1 != 0 || spec == null) spring(stiffness = 400f) else spec as FiniteAnimationSpec<Float>,
        if (mask and 2 != 0) 0f else initialScale,
        TransformOrigin.Center,
    )

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun scaleOut(spec: FiniteAnimationSpec<*>?, targetScale: Float, mask: Int): ExitTransition = scaleOut(
        if (mask and 1 != 0 || spec == null) spring(stiffness = 400f) else spec as FiniteAnimationSpec<Float>,
        if (mask and 2 != 0) 0f else targetScale,
        TransformOrigin.Center,
    )

    /** fadeIn and fadeOut are `FadeSpecs`' (the same calls under the names another caller uses). */
    @JvmStatic
    fun fadeIn(spec: FiniteAnimationSpec<*>?, initialAlpha: Float, mask: Int): EnterTransition = FadeSpecs.fadeIn(spec, initialAlpha, mask)

    @JvmStatic
    fun fadeOut(spec: FiniteAnimationSpec<*>?, mask: Int): ExitTransition = FadeSpecs.fadeOut(spec, mask)
}
