/*
 * Waits for the owner's awaitReady to return, then runs next in the same scope, so next never
 * starts before that point.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class ForwardInvokeLambda(
    val owner   : ContinuationMarker,
    val next    : suspend (CoroutineScope) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        owner.awaitReady()
        next(p1)
    }
}
