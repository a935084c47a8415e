package app.core

import androidx.test.core.app.ApplicationProvider
import com.priviren.app.AetherApp
import com.priviren.app.data.db.WorkflowNodeRunEntity
import com.priviren.app.data.db.WorkflowRunEntity
import com.priviren.app.data.db.toResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A workflow saved through WorkflowRepository (as JSON in workflow_definitions) is read back and run
 * by WorkflowRunner2: its nodes run in graph order (a CONDITION node's result picks the branch, a
 * failing node is retried by its retry policy), and each node run and the run's end are recorded in
 * workflow_node_runs / workflow_runs.
 */
@RunWith(RobolectricTestRunner::class)
class WorkflowRunTest {
    private val app: AetherApp = ApplicationProvider.getApplicationContext()

    /** Node executors of this test: each records the node it ran and answers from the node's params. */
    private val ran = ArrayList<String>()
    private val executors = mapOf<KeyType, SuspendAction2>(
        KeyType.SHELL to object : SuspendAction2 {
            override suspend fun invoke3(params: ActionParams, context: NodeContext): OperationResult {
                ran += params.id
                val command = params.params["command"] as String
                return if (command.startsWith("fail")) Failure("exit 1: $command") else Success(mapOf("stdout" to command.removePrefix("echo ")))
            }
        },
        KeyType.CONDITION to object : SuspendAction2 {
            override suspend fun invoke3(params: ActionParams, context: NodeContext): OperationResult {
                ran += params.id
                // The branch taken: "ok" when the node before it printed something.
                val printed = (context.outputs.values.single() as Success).outputs["stdout"] as String
                return Success(mapOf("result" to if (printed.isNotEmpty()) "ok" else "empty"))
            }
        },
    )

    private val definitionJson = """
        {"id":"wf-run","name":"Fetch and check",
         "nodes":[{"id":"report","type":"SHELL","params":{"command":"echo done"}},
                  {"id":"fetch","type":"SHELL","params":{"command":"echo hi"}},
                  {"id":"check","type":"CONDITION"},
                  {"id":"retry","type":"SHELL","params":{"command":"echo empty"}},
                  {"id":"publish","type":"SHELL","params":{"command":"fail publish"},"retryPolicy":{"maxAttempts":2}}],
         "edges":[{"from":"fetch","to":"check"},{"from":"check","to":"report","branch":"ok"},
                  {"from":"check","to":"retry","branch":"empty"},{"from":"report","to":"publish"}]}
    """.trimIndent()

    @Test fun storedWorkflowRunsItsNodesInOrderAndRecordsThem() = runBlocking {
        val repository = WorkflowRepository(app)
        repository.saveDefinition(WorkflowDefinition.parse(definitionJson))
        val workflow = repository.findById("wf-run")!!

        val runs = app.container.database.workflowRunDao()
        runs.insertRun(WorkflowRunEntity("run-1", workflow.id, WorkflowRunEntity.STATUS_RUNNING, 1L, null, null))
        val state = WorkflowRunState("run-1", workflow.id, runs, runs)
        WorkflowRunner2().createRun(workflow, executors, "run-1").collect(WorkflowRunRecorder(state))

        // Graph order, not the order of the definition; "retry" is on the branch not taken; "publish"
        // fails twice (two attempts) and fails the run.
        assertEquals(listOf("fetch", "check", "report", "publish", "publish"), ran)
        val nodeRuns = runs.getNodeRuns("run-1").sortedBy { listOf("fetch", "check", "report", "publish").indexOf(it.nodeId) }
        assertEquals(listOf("fetch", "check", "report", "publish"), nodeRuns.map { it.nodeId })
        assertEquals(
            listOf(WorkflowNodeRunEntity.STATUS_SUCCESS, WorkflowNodeRunEntity.STATUS_SUCCESS, WorkflowNodeRunEntity.STATUS_SUCCESS, WorkflowNodeRunEntity.STATUS_FAILED),
            nodeRuns.map { it.status },
        )
        assertEquals(NodeResult.Success("fetch", mapOf("stdout" to "hi")), nodeRuns[0].toResult())
        assertEquals(NodeResult.Success("check", mapOf("result" to "ok")), nodeRuns[1].toResult())
        assertEquals("exit 1: fail publish", nodeRuns[3].error)
        assertNull(nodeRuns[0].error)

        val run = runs.getRun("run-1")!!
        assertEquals(WorkflowRunEntity.STATUS_FAILED, run.status)
        assertEquals("exit 1: fail publish", run.error)
        assertEquals(true, run.finishedAt != null)
    }
}
