/*
 * Suspends until the wrapped object's awaitDetach call completes.
 */
package app.core

class RepositoryRefreshTask(private val repository: DelegatingDensity) {
    suspend fun run() {
        repository.awaitDetach()
    }
}
