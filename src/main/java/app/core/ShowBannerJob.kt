/*
 * Animates the held float value to 1 over 850 ms after a 150 ms delay with FastOutSlowInEasing,
 * and suspends until the animation ends or is cancelled.
 */
package app.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

class ShowBannerJob(
    private val repo: Animatable<Float, AnimationVector1D>,
) {
    suspend operator fun invoke() {
        repo.animateTo(1f, tween(durationMillis = 850, delayMillis = 150, easing = FastOutSlowInEasing))
    }
}
