/*
 * Reads and writes workflow run rows and their per-node rows through AppDatabase_Impl. Both
 * inserts run inside database.write. Run rows go through an adapter built lazily over database,
 * and node rows through insertAdapter, which must be assigned first. Reads fetch one run by id
 * (null when none matches), a workflow's runs newest first, and a run's node rows oldest first.
 */
package app.core

import com.priviren.app.data.db.AppDatabase_Impl
import com.priviren.app.data.db.WorkflowNodeRunEntity
import com.priviren.app.data.db.WorkflowRunEntity

/** Runs of workflows and their per-node results; built field by field in AppDatabase_Impl. */
class WorkflowRunDao {
    lateinit var database: AppDatabase_Impl
    lateinit var insertAdapter: MultiEntityInsertAdapter
    /**
     * Built on the first insertRun, so database must be assigned by then. Reading a lateinit
     * property before assignment throws UninitializedPropertyAccessException.
     */
    private val runAdapter by lazy { MultiEntityInsertAdapter(database, 14) }

    suspend fun insertRun(run: WorkflowRunEntity) = database.write { runAdapter.insert(run) }

    suspend fun insertNodeRun(nodeRun: WorkflowNodeRunEntity) = database.write { insertAdapter.insert(nodeRun) }

    suspend fun getRun(runId: String): WorkflowRunEntity? =
        database.readWith("SELECT * FROM workflow_runs WHERE run_id = ? LIMIT 1", runId) { WorkflowRunQuery(this, it, 0) } as WorkflowRunEntity?

    suspend fun getRunsForWorkflow(workflowId: String): List<WorkflowRunEntity> =
        database.queryAll("SELECT * FROM workflow_runs WHERE workflow_id = ? ORDER BY started_at DESC", workflowId)

    suspend fun getNodeRuns(runId: String): List<WorkflowNodeRunEntity> =
        database.queryAll("SELECT * FROM workflow_node_runs WHERE run_id = ? ORDER BY started_at ASC", runId)
}
