/*
 * Exposes a workflow run, its node runs and the workflow's state schema as StateFlows. The run and
 * node-run flows observe the DAOs for runId, or emit a fixed null or empty list when no repository
 * is available. Both stay active for 5 seconds after the last subscriber leaves. The state schema
 * is parsed once, in init, from the template's JSON.
 */
package app.chat

import app.core.WorkflowRepository
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.priviren.app.AetherApp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class WorkflowRunViewModel(
    private val context: Context,
    private val runId: String,
    private val workflowId: String,
) : ViewModel() {

    /**
     * The repository is looked up only once, when this property is initialized. If it is null at
     * that moment, the flow stays null even after the app finishes setting up.
     */
    val runFlow = (workflowRepository()?.let { repo ->
        repo.storage.database.get().workflowRunDao().observeRun(runId)
    } ?: flowOf(null))
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    val nodeRunFlow = (workflowRepository()?.let { repo ->
        repo.storage.database.get().workflowNodeRunDao().observeNodeRuns(runId)
    } ?: flowOf(emptyList()))
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())

    /**
     * Holds null until the load in init completes. It stays null when the template is missing or
     * its schema JSON is blank.
     */
    private val stateHolder = MutableStateFlow<WorkflowState?>(null)
    val stateFlow = stateHolder.asStateFlow()

    init {
        viewModelScope.launch {
            val stateJson = workflowRepository()
                ?.getWorkflowTemplate(workflowId)?.stateSchemaJson.orEmpty()
            stateHolder.value = if (stateJson.isNotBlank()) {
                workflowStateSchemaAdapter.fromJson(stateJson)
            } else {
                null
            }
        }
    }

    // Only available once the application has finished setting up its container.
    fun workflowRepository(): WorkflowRepository? {
        // Any Context that is not an AetherApp also yields null.
        val app = context as? AetherApp
        if (app != null && app.initialized) {
            return app.repository()
        }
        return null
    }
}
