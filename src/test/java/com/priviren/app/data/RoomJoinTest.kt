/*
 * Checks that rows written through the app database's DAOs come back correctly through the app
 * code built on them. One test runs ConnectorGrantIndex, which builds a map from principal to
 * connector ids out of connectors and grants; the other checks that a workflow node-run row maps
 * back to its NodeResult. Both tests use the AppDatabase from getInstance, and the singleton
 * reference is cleared after each test.
 */
package com.priviren.app.data

import androidx.test.core.app.ApplicationProvider
import app.core.AppEntityInsertAdapter
import app.core.ConnectorGrantIndex
import app.core.NodeResult
import com.priviren.app.data.db.AppDatabase
import com.priviren.app.data.db.AppDatabase_Impl
import com.priviren.app.data.db.ConnectorEntity
import com.priviren.app.data.db.ConnectorGrantEntity
import com.priviren.app.data.db.WorkflowDefinitionEntity
import com.priviren.app.data.db.WorkflowNodeRunEntity
import com.priviren.app.data.db.WorkflowRunEntity
import com.priviren.app.data.db.toResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Rows read back through the app's own code on top of the DAOs: the connector grant index and the workflow node-run mapping. */
@RunWith(RobolectricTestRunner::class)
class RoomJoinTest {
    /**
     * Opened when the test instance is built, with the Robolectric application context; JUnit
     * builds a new instance for each test method.
     */
    private val db = AppDatabase.getInstance(ApplicationProvider.getApplicationContext())

    /**
     * Only the singleton reference is cleared; the database object itself is not closed here.
     */
    @After fun close() { AppDatabase.INSTANCE = null }

    /** Disabled connectors and excluded principals drop out of the grant map. */
    @Test fun grantMap() = runBlocking {
        val dao = db.connectorDao()
        // The raw adapter inserts run on Dispatchers.IO, off the Robolectric test thread. Room
        // refuses blocking queries on that thread unless they are explicitly allowed.
        withContext(Dispatchers.IO) {
            // Connector c1 is "ok" and c2 is "disabled"; apart from that the two rows are
            // identical.
            for ((id, status) in listOf("c1" to "ok", "c2" to "disabled")) {
                dao.__insertAdapterOfConnector.insert(ConnectorEntity(id = id, name = id, route = "gateway", endpointUrl = "https://x/mcp", authMode = "none",
                    status = status, protocolVersion = "1", toolsetHash = "h", toolCount = 1, createdAt = 1, updatedAt = 1))
            }
            val grants = AppEntityInsertAdapter(db as AppDatabase_Impl, 8)
            // There are four grants: bot:a on c1 and c2, bot:b on c1, and bot:gone on c1.
            for ((connector, principal) in listOf("c1" to "bot:a", "c2" to "bot:a", "c1" to "bot:b", "c1" to "bot:gone")) {
                grants.insert(ConnectorGrantEntity(connector, principal, 1))
            }
        }
        // The lambda supplies the principals to exclude, here only bot:gone.
        val index = ConnectorGrantIndex(dao) { setOf("bot:gone") }
        index.buildGrantMap()
        // Tracing the grants: bot:a loses c2 because c2 is disabled, bot:b keeps c1, and bot:gone
        // drops out completely. That leaves two keys, each mapped to {c1}.
        assertEquals(mapOf("bot:a" to setOf("c1"), "bot:b" to setOf("c1")), index.cache)
    }

    /** A node run stores its NodeResult as JSON; toResult() gives it back. */
    @Test fun nodeRunResult() = runBlocking {
        val failure = NodeResult.Failure("n1", "boom")
        // Rows go in from parent to child: definition, run, then node run. This way each id a
        // later row names already exists.
        db.workflowDao().upsert(WorkflowDefinitionEntity("w", "Flow", "{}", 1, 1))
        db.workflowRunDao().insertRun(WorkflowRunEntity("run", "w", "RUNNING", 2, null, null))
        // The node run's result column holds the failure encoded with NodeResult.json. toResult()
        // has to decode it with the same format.
        db.workflowRunDao().insertNodeRun(WorkflowNodeRunEntity("run", "n1", WorkflowNodeRunEntity.STATUS_FAILED, 1, 2,
            NodeResult.json.encodeToString(NodeResult.serializer(), failure), "boom"))
        // single() also checks that exactly one node run is stored for "run".
        assertEquals(failure, db.workflowRunDao().getNodeRuns("run").single().toResult())
    }
}
