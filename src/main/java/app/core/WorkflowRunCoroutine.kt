package app.core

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
    // Loading is cleared before either outcome is applied, and this runs on the caller's context
    // rather than on IO.
    callbacks.state.value = null
    result.onSuccess { run -> callbacks.scope(run, callbacks.workflow.id) }
    // A failure with no message still shows "run failed".
    result.exceptionOrNull()?.let { err -> callbacks.errorState.value = err.message ?: "run failed" }
}
