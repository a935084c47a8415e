/*
 * Returns the controller's glow animation to zero, suspending the caller while it runs.
 */
package app.core

import androidx.compose.animation.core.AnimationSpec

/** 使用给定的规格将 glowAnim 归零。 */
suspend fun resetThresholdValue(
    controller: AnimationSequence,
    placeholder: AnimationSpec<Float>
) {
    controller.glowAnim.animateTo(0f, placeholder)
}
