/*
 * Runs a stored workflow definition on the IO dispatcher, then, back in the caller's context,
 * clears the run state. It then either passes the run and the definition entity's id to the
 * workflow callback or records the error message.
 */
package app.core

import androidx.compose.runtime.MutableState
import com.priviren.app.data.db.WorkflowDefinitionEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun runWorkflow(
    callbacks: WorkflowRunCallbacks,
    definitionSource: DefinitionSource,
    definitionId: String,
) {
    val result =
        withContext(
            Dispatchers.IO,
        ) {
            definitionSource.runWorkflow(definitionId)
        }
    (callbacks.state as MutableState<Any?>).value = null
    result.onSuccess { run -> (callbacks.workflow as (Any?, Any?) -> Any?)(run, (callbacks.scope as WorkflowDefinitionEntity).id) }
    result.exceptionOrNull()?.let { err -> (callbacks.errorState as MutableState<Any?>).value = err.message ?: "run failed" }
}
