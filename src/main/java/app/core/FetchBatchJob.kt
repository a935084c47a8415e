/*
 * Suspends until monitor.stateSource emits a value FetchBatchCollector accepts, then returns that
 * value.
 */
package app.core

import kotlinx.coroutines.flow.first

internal class FetchBatchJob(private val monitor: NetworkMonitor) {

    suspend fun run(): Any? {
        val source = monitor.stateSource
        val predicate = FetchBatchCollector()
        return source.first(predicate)
    }
}
