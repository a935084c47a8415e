/*
 * Passes the velocity to the session's fling and suspends until it returns.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.flingScroller(
    scroller: ChatSession,
    velocity: Float,
) {
    scroller.fling(velocity)
}
