/*
 * Resets the controller by emitting a zero IntPair to sizeAnimation, zeroing its progress and
 * clearing the start-pending flag.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

internal class ResetCoroutine(
    private val owner: AnimationController,
    ): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val mutex = owner.sizeAnimation
        val zero = IntPair(0L)
        mutex.emit(zero)
        owner.setProgress(0L)
        owner.setStartPending(false)
    }
}
