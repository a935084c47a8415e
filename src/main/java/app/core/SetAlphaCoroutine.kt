/*
 * Animates an alpha value with the given spec toward 1 when expanded and toward 0.8 when
 * collapsed, suspending until the animation finishes.
 */
package app.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

/** Coroutine: animates alpha to 1 when expanded, else to 0.8. */
internal class SetAlphaCoroutine(
  @JvmField val `view`: Animatable<Float, AnimationVector1D>,
  @JvmField val `expanded`: Boolean,
  @JvmField val `animator`: AnimationSpec<Float>,
) {
  suspend fun run() {
    val target = if (expanded) 1.0f else 0.8f
    view.animateTo(target, animator)
  }
}
