/*
 * Tests the workflow tables through the database Robolectric opens for the test. The first test
 * parses a definition, encodes it again with WorkflowDefinition.json, upserts it as a row, and
 * reads it back through toDefinition, checking fields one by one. The second test inserts one run
 * and two node runs whose results are NodeResult JSON, then reads them back through the run DAO.
 * Both tests use the instance taken when the class is built, and the @After hook clears
 * AppDatabase.INSTANCE after each one.
 */
package app.core

import androidx.test.core.app.ApplicationProvider
import com.priviren.app.data.db.AppDatabase
import com.priviren.app.data.db.WorkflowDefinitionEntity
import com.priviren.app.data.db.WorkflowNodeRunEntity
import com.priviren.app.data.db.WorkflowRunEntity
import com.priviren.app.data.db.toDefinition
import com.priviren.app.data.db.toResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The workflows job's storage: a definition (nodes and edges) kept whole as JSON in
 * workflow_definitions and parsed back, and a run with its per-node results recorded in
 * workflow_runs / workflow_node_runs.
 */
@RunWith(RobolectricTestRunner::class)
class WorkflowStoreTest {
    /**
     * JUnit builds a new instance of the class for each test, so getInstance is called again for
     * every test.
     */
    private val db = AppDatabase.getInstance(ApplicationProvider.getApplicationContext())

    /**
     * Clears the stored singleton so the next getInstance call can't hand back this test's
     * instance.
     */
    @After fun close() { AppDatabase.INSTANCE = null }

    /**
     * The definition covers both present and absent optional fields. The top-level "unknownKey"
     * must be accepted by parse. Only the first node has params, retryPolicy and timeoutMs, and
     * only the second edge has a branch. The params mix a string with a number.
     */
    private val definitionJson = """
        {"id":"wf1","name":"Fetch and summarize","unknownKey":true,
         "nodes":[{"id":"fetch","type":"SHELL","params":{"command":"echo hi","retries":2},"retryPolicy":{"maxAttempts":3},"timeoutMs":5000},
                  {"id":"check","type":"CONDITION"},
                  {"id":"summarize","type":"AGENT_RUN","params":{"prompt":"sum up"}}],
         "edges":[{"from":"fetch","to":"check"},{"from":"check","to":"summarize","branch":"ok"}]}
    """.trimIndent()

    @Test fun definitionIsStoredAsJsonAndReadBack() = runBlocking {
        val workflow = WorkflowDefinition.parse(definitionJson)
        // The stored text is the parsed definition encoded again, not the raw literal, so the
        // equality below checks parse, encode, store and toDefinition as a single round trip.
        val stored = WorkflowDefinition.json.encodeToString(WorkflowDefinition.serializer(), workflow)
        // The two trailing Long values are not read by any assertion here.
        db.workflowDao().upsert(WorkflowDefinitionEntity(workflow.id, workflow.name, stored, 1L, 2L))

        val back = db.workflowDao().getById("wf1")!!.toDefinition()
        assertEquals(workflow, back)
        assertEquals(listOf("fetch", "check", "summarize"), back.nodes.map { it.id })
        assertEquals(KeyType.SHELL, back.nodes[0].type)
        assertEquals("echo hi", back.nodes[0].params["command"])
        // The JSON number 2 comes back as the Long 2L, not an Int, so integer params are held as
        // Long.
        assertEquals(2L, back.nodes[0].params["retries"])
        assertEquals(3, back.nodes[0].retryPolicy!!.maxAttempts)
        assertEquals(5000L, back.nodes[0].timeoutMs)
        // The "check" node carried no retryPolicy key, so it reads back as null.
        assertNull(back.nodes[1].retryPolicy)
        assertEquals("ok", back.edges[1].branch)
        assertEquals("summarize", back.edges[1].to)
        // getAll returns exactly the one row upserted in this test.
        assertEquals(listOf("wf1"), db.workflowDao().getAll().map { it.id })
    }

    @Test fun runAndNodeResultsAreRecorded() = runBlocking {
        val runs = db.workflowRunDao()
        // The run is stored as failed, with a finish time of 15 and the same error text that the
        // failing node carries.
        runs.insertRun(WorkflowRunEntity("r1", "wf1", WorkflowRunEntity.STATUS_FAILED, 10L, 15L, "NodeTimeout:check"))
        val ok = NodeResult.json.encodeToString(NodeResult.serializer(), NodeResult.Success("fetch", emptyMap()))
        val failed = NodeResult.json.encodeToString(NodeResult.serializer(), NodeResult.Failure("check", "NodeTimeout:check"))
        // "check" is inserted before "fetch", yet getNodeRuns returns fetch first. The expected
        // order follows the fourth argument, 11 before 13, rather than insertion order.
        runs.insertNodeRun(WorkflowNodeRunEntity("r1", "check", WorkflowNodeRunEntity.STATUS_FAILED, 13L, 14L, failed, "NodeTimeout:check"))
        // A successful node run stores null in its error column.
        runs.insertNodeRun(WorkflowNodeRunEntity("r1", "fetch", WorkflowNodeRunEntity.STATUS_SUCCESS, 11L, 12L, ok, null))

        val run = runs.getRun("r1")!!
        assertEquals(WorkflowRunEntity.STATUS_FAILED, run.status)
        assertEquals(15L, run.finishedAt)
        assertEquals(listOf("r1"), runs.getRunsForWorkflow("wf1").map { it.runId })
        val nodeRuns = runs.getNodeRuns("r1")
        assertEquals(listOf("fetch", "check"), nodeRuns.map { it.nodeId })
        assertEquals(NodeResult.Success("fetch", emptyMap()), nodeRuns[0].toResult())
        // toResult decodes the stored JSON back to the Failure subtype, and the cast needs that
        // subtype.
        assertEquals("NodeTimeout:check", (nodeRuns[1].toResult() as NodeResult.Failure).error)
        // The error is also kept in its own column, apart from the result JSON.
        assertEquals("NodeTimeout:check", nodeRuns[1].error)
    }
}
