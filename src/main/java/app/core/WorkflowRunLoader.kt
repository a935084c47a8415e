/*
 * Lets a chat view model act as artifact store and path resolver. It loads a workflow run's status
 * from the app database, runs tool calls, lists tools and forwards bridge requests together with
 * the current session id.
 */
package app.core

import kotlin.coroutines.Continuation

import android.os.CancellationSignal

import com.priviren.app.AetherApp
import com.priviren.app.data.db.AppDatabase_Impl
import com.priviren.app.data.db.WorkflowRunEntity

class WorkflowRunLoader(private val runtime: ChatViewModel, private val mode: Int) : ArtifactStore, PathResolver {
    suspend fun loadWorkflowRun(runId: String): WorkflowTerminalState? {
        val applicationContext = runtime.appContext.applicationContext
        // Returns null when the application context is not an AetherApp, so the database is never
        // reached.
        val app = applicationContext as? AetherApp ?: return null
        // A failed query and a missing row both end as null.
        val entity = runCatching {
            val dao = app.container.database.workflowRunDao()
            val query = SqlQuery.acquire(1, "SELECT * FROM workflow_runs WHERE run_id = ? LIMIT 1")
            query.bindString(1, runId)
            val signal = CancellationSignal()
            QueryExecutor.execute(dao.database as AppDatabase_Impl, signal, WorkflowRunQuery(dao, query, 1)) as WorkflowRunEntity?
        }.getOrNull() ?: return null
        // Status strings other than the four known ones map to Unknown instead of failing.
        val runStatus = when (entity.status) {
            "SUCCESS" -> WorkflowTerminalState.Status.Succeeded
            "FAILED" -> WorkflowTerminalState.Status.Failed
            "CANCELLED" -> WorkflowTerminalState.Status.Cancelled
            "RUNNING" -> WorkflowTerminalState.Status.Running
            else -> WorkflowTerminalState.Status.Unknown
        }
        return WorkflowTerminalState(runId, runStatus)
    }

    override fun execute(call: ToolCall, callback: UnaryFunction, continuation: Continuation<Any?>) = ChatViewModel.runToolCall(runtime, call, callback, continuation)

    override fun listTools() = runtime.buildTools()

    override fun callBridge(path: String, request: BridgeRequest): Any? {
        val sessionId = runtime.resolveSessionId()
        // The session id is resolved on each call, so every request carries the view model's
        // current session.
        return McpBridge.kind24.call(path, sessionId, request)
    }
}
