/*
 * Animates the sequence's rotation back to 0 using the given spec.
 */
package app.core

import androidx.compose.animation.core.AnimationSpec

private class ResetAnimationJob(private val animator: AnimationSequence, private val spec: AnimationSpec<Float>) {
    suspend fun run() { animator.rotationAnim.animateTo(0f, spec) }
}
