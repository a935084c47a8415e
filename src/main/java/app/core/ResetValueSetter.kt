/*
 * Suspends until the animatable has animated back to zero.
 */
package app.core

import androidx.compose.animation.core.Animatable

internal suspend fun resetValueSetter(animatable: Animatable<Float, *>) {
    animatable.animateTo(0f)
}
