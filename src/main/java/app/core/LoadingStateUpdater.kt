/*
 * Flags the pager as animating while a user-input block runs through its scroll animator.
 */
package app.core

import androidx.compose.foundation.MutatePriority

internal class LoadingStateUpdater(private val stateHolder: PagerStateHolder, private val input: UserInputBlock) {
    suspend fun run() {
        stateHolder.isAnimating.value = true
        // Run the block as a user-input mutation
        try {
            stateHolder.scrollAnimator.mutateWith(stateHolder.mutex, MutatePriority.UserInput, input)
        } finally {
            // Cleared in finally, so the flag resets on failure or cancellation too.
            stateHolder.isAnimating.value = false
        }
    }
}
