/*
 * Suspends until the refresher's refresh call completes and returns nothing.
 */
package app.core

class RefreshJob(
    private val worker: Refresher,
) {
    suspend operator fun invoke() {
        worker.refresh()
    }
}
