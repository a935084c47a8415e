/*
 * Runs guard.execute with the held payload whenever run is called.
 */
package app.core

internal class GuardedCallJob(
    private val guard: CacheTask,
    private val payload: ProviderWrapper,
) {

    suspend fun run() {
        guard.execute(payload)
    }
}
