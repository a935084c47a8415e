package app.core

import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector

/** A fresh run id. */
internal fun newId(): String = UUID.randomUUID().toString()

/**
 * The body of the flow [WorkflowRunner2.createRun] returns: orders the definition's nodes so that
 * every node comes after the sources of its incoming edges (ties keep the definition's order) and
 * runs them layer by layer. A graph with a cycle has no such order: it reports the cycle and fails
 * without running a node.
 */
class WorkflowRun(
    private val runId: String,
    private val runner: WorkflowRunner2,
    private val definition: WorkflowDefinition,
    private val executors: Map<KeyType, SuspendAction2>,
) : suspend (FlowCollector<RunEvent>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<RunEvent>) {
        val nodesById = LinkedHashMap<String, ActionParams>()
        for (node in definition.nodes) nodesById[node.id] = node
        val incoming = HashMap<String, List<WorkflowEdge>>()
        val pending = HashMap<String, Int>()
        for (edge in definition.edges) {
            if (edge.from !in nodesById || edge.to !in nodesById) continue
            incoming[edge.to] = (incoming[edge.to] ?: emptyList()) + edge
            pending[edge.to] = (pending[edge.to] ?: 0) + 1
        }
        val order = ArrayList<String>(nodesById.size)
        val placed = HashSet<String>()
        while (order.size < nodesById.size) {
            val next = nodesById.keys.firstOrNull { it !in placed && (pending[it] ?: 0) == 0 }
            if (next == null) {
                collector.emit(WorkflowFailedResult(runId))
                collector.emit(RunCompletedEvent(runId, RunStatus.FAILED))
                return
            }
            order.add(next)
            placed.add(next)
            for (edge in definition.edges) {
                if (edge.from == next && edge.to in nodesById) pending[edge.to] = (pending[edge.to] ?: 0) - 1
            }
        }
        runner.runByLayers(collector, executors, runId, order, nodesById, incoming)
    }
}
