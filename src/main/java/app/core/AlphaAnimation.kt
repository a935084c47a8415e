/*
 * Fades the holder's alpha toward zero using a spring animation.
 */
package app.core

import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring

class AlphaAnimation(private val animHolder: AnimHolder) {
    suspend fun invoke() {
        // The 0.5 visibility threshold lets the spring count as settled within half a unit of
        // zero.
        animHolder.alpha.animateTo(
            0f,
            spring(stiffness = 400f, visibilityThreshold = 0.5f),
            sequentialAnimation = true,
        )
    }
}
