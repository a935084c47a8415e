/*
 * Calls finish on the host's alpha animation once.
 */
package app.core

class PollingSyncJob(
    private val host: AnimationController
) {
    suspend fun run() {
        host.alphaAnimation.finish()
    }
}
