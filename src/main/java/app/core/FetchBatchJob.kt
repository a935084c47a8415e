package app.core

internal class FetchBatchJob(private val monitor: NetworkMonitor) {

    suspend fun run(): Any? {
        val source = monitor.stateSource
        val predicate = FetchBatchCollector()
        // Returns whatever awaitFirst yields for the state source and the FetchBatchCollector
        // predicate.
        return FeatureFlags.awaitFirst(source, predicate)
    }
}
