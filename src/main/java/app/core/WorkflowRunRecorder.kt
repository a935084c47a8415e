package app.core

import com.priviren.app.data.db.WorkflowNodeRunEntity
import com.priviren.app.data.db.WorkflowRunEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Records the events of one workflow run (as [WorkflowRunner2.createRun] emits them) through
 * [state]: a row in workflow_node_runs for each finished or failed node, with its [NodeResult] as
 * JSON and the time from its start event, and at the run's end the run row's status, finish time
 * and error (the last node failure, or "CycleDetected").
 */
class WorkflowRunRecorder(private val state: WorkflowRunState) : FlowCollector<RunEvent> {
    private var error: String? = null

    override suspend fun emit(value: RunEvent) {
        when (value) {
            is NodeStartedEvent -> state.startTimeMillis = System.currentTimeMillis()
            is NodeFinishedEvent -> {
                val result = NodeResult.Success(value.nodeId, value.result.outputs.filterValues { it != null }.mapValues { it.value!! })
                state.nodeResults[value.nodeId] = result
                state.nodeRunDao.insertNodeRun(
                    WorkflowNodeRunEntity(
                        state.runId, value.nodeId, WorkflowNodeRunEntity.STATUS_SUCCESS, state.startTimeMillis,
                        System.currentTimeMillis(), NodeResult.json.encodeToString(NodeResult.serializer(), result), null,
                    ),
                )
            }
            is NodeFailedEvent -> {
                val result = NodeResult.Failure(value.nodeId, value.message)
                state.nodeResults[value.nodeId] = result
                error = value.message
                state.nodeRunDao.insertNodeRun(
                    WorkflowNodeRunEntity(
                        state.runId, value.nodeId, WorkflowNodeRunEntity.STATUS_FAILED, state.startTimeMillis,
                        System.currentTimeMillis(), NodeResult.json.encodeToString(NodeResult.serializer(), result), value.message,
                    ),
                )
            }
            is WorkflowFailedResult -> error = "CycleDetected"
            is RunCompletedEvent -> {
                val run = state.runDao.getRun(state.runId) ?: return
                val succeeded = value.status == RunStatus.SUCCESS
                state.runDao.insertRun(
                    run.copy(
                        status = if (succeeded) WorkflowRunEntity.STATUS_SUCCESS else WorkflowRunEntity.STATUS_FAILED,
                        finishedAt = System.currentTimeMillis(),
                        error = if (succeeded) null else error,
                    ),
                )
            }
        }
    }
}
