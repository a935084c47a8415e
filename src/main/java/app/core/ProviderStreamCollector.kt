package app.core

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collect

// Collects the source and forwards every emitted value into a producer scope.
internal class ProviderStreamCollector(
    private val flowSource: FlowSource
) {
    /**
     * Suspends until flowSource finishes; each value passes through ChannelCollector into scope.
     */
    suspend fun collect(scope: ProducerScope<Any?>) {
        flowSource.collect(ChannelCollector(scope, 1))
    }
}
