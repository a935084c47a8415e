/*
 * Suspends until the holder's size animation await call returns.
 */
package app.core

class HolderRefreshTask(private val holder: AnimationController) {
    suspend fun run() {
        holder.sizeAnimation.await()
    }
}
