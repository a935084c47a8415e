package app.core

/**
 * What a workflow run reports while [WorkflowRunner2] executes it: node starts, results and
 * failures, a cycle in the graph ([WorkflowFailedResult]), and the run's end. [NodeFinishedEvent] is
 * the finished node's event.
 */
interface RunEvent

data class NodeStartedEvent(val runId: String, val nodeId: String) : RunEvent

data class NodeFailedEvent(val runId: String, val nodeId: String, val message: String) : RunEvent

data class RunCompletedEvent(val runId: String, val status: RunStatus) : RunEvent

/** How a workflow run ended. */
enum class RunStatus {
    SUCCESS,
    FAILED,
}
