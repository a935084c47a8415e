/*
 * Exposes one workflow run and its node runs, selected by runId, as state flows. Each flow is
 * built once, when the observer is constructed. With an initialized AetherApp it wraps a bound
 * query in a Room flow tied to its table. Otherwise it falls back to a single placeholder value
 * that is never replaced. stateIn keeps each upstream alive for five seconds after its last
 * subscriber leaves.
 */
package app.core

import android.content.Context
import androidx.lifecycle.ViewModel
import app.core.WorkflowRunQuery as RunLookupCallable
import com.priviren.app.AetherApp
import com.priviren.app.data.db.AppDatabase_Impl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class WorkflowRunObserver(
    val context: Context,
    val runId: String,
    val nodesPath: String,
) : ViewModel() {

    // Observes the run row; falls back to a single null when the app is not ready
    val runFlow = (getComponent()?.let { repo ->
        val dao = repo.app.container.database.workflowRunDao()
        // One bind argument is declared, and runId is bound to it before the flow first runs.
        val query = SqlQuery.acquire(1, "SELECT * FROM workflow_runs WHERE run_id = ? LIMIT 1")
        query.bindString(1, runId)
        RoomFlows.createFlow(
            dao.database as AppDatabase_Impl,
            arrayOf("workflow_runs"),
            RunLookupCallable(dao, query, 0)
        )
    } ?: flowOf(null)).stateIn(
        TypeParametersNotNullAssertions.scopeOf(this),
        SharingStarted.WhileSubscribed(5000L),
        null
    )

    // Observes the node runs of this run in start order
    val nodeRunsFlow = (getComponent()?.let { repo ->
        val dao = repo.app.container.database.workflowRunDao()
        val query = SqlQuery.acquire(1, "SELECT * FROM workflow_node_runs WHERE run_id = ? ORDER BY started_at ASC")
        query.bindString(1, runId)
        RoomFlows.createFlow(
            dao.database as AppDatabase_Impl,
            arrayOf("workflow_node_runs"),
            DaoQueryCallable(dao, 17, query)
        )
    } ?: flowOf(emptyList())).stateIn(
        TypeParametersNotNullAssertions.scopeOf(this),
        SharingStarted.WhileSubscribed(5000L),
        emptyList()
    )

    // Returns null until the application has finished initializing
    fun getComponent(): WorkflowRepository? {
        // Any context that is not an AetherApp instance yields null, as does an uninitialized one.
        val application = context as? AetherApp ?: return null
        if (!application.initialized) return null
        return application.repository()
    }
}
