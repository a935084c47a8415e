/*
 * Collects every value of the flow into a SourceCollector for the source, until the flow ends.
 */
package app.core

import kotlinx.coroutines.flow.Flow

internal class FlowCollectJob(
    private val collector: Flow<Any?>,
    private val source: RoomSource,
) {
    suspend fun run() {
        collector.collect(SourceCollector(source, 1))
    }
}
