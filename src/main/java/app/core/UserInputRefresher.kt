/*
 * Runs the given block through the source's mutex at user-input priority, passing the source's
 * scroll animator.
 */
package app.core

import androidx.compose.foundation.MutatePriority

internal class UserInputRefresher(private val source: ChangeSource, private val input: UserInputBlock) {
    suspend fun run() {
        val mutex = source.mutex
        val scrollAnimator = source.scrollAnimator
        mutex.mutateWith(scrollAnimator, MutatePriority.UserInput, input)
    }
}
