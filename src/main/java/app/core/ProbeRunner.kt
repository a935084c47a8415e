/*
 * Runs the wrapped operator by passing it the given collector.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

internal class ProbeRunner(private val probe: ContextualFlowOperator) {
    suspend fun run(input: FlowCollector<Any?>) {
        probe.doCollect(input)
    }
}
