/*
 * Animates the float toward 1.0 with a tween: 650 ms long, starting after a 350 ms delay, with
 * fast-out-slow-in easing.
 */
package app.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

public class DefaultSizeAnimator(private val animator: Animatable<Float, AnimationVector1D>) {
    public suspend fun run() {
        val color = FastOutSlowInEasing
        val size = tween<Float>(650, 350, color)
        animator.animateTo(1.0f, size)
    }
}
