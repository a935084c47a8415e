package app.core

internal class ProbeRunner(private val probe: ContextualFlowOperator) {
    /**
     * Suspends until probe.doCollect finishes with the given input.
     */
    suspend fun run(input: StateFlowCollector2) {
        probe.doCollect(input)
    }
}
