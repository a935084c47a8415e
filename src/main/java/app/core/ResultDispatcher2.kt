package app.core

/**
 * Reads the next [StreamResult] from the collector. A ready result whose kind has a bit of
 * 0x21 set and none of whose entries is consumed is handed on with [source] and [target];
 * a result that is not ready is handed on with [filter].
 */
class ResultDispatcher2(
    private val source: TrackingHandler,
    private val target: LifecycleHook2,
    private val filter: TransferListener,
) {
    suspend fun run(collector: FlowCollector3) {
        val result = ComposeUpdater.fetchSnapshot(collector)
        // 0x21 covers bits 0 and 5; either bit qualifies.
        if (ComposeUpdater.isReady(result) && (result.kind and 0x21) != 0) {
            // A single consumed entry keeps the result from being dispatched.
            if (result.entries.none { it.isConsumed }) {
                ComposeUpdater.dispatchReady(collector, source, target, result)
                return
            }
        }
        // A ready result that fails the mask or consumed check is neither dispatched nor filtered.
        if (!ComposeUpdater.isReady(result)) {
            ComposeUpdater.applyFiltered(collector, filter, result)
        }
    }
}
